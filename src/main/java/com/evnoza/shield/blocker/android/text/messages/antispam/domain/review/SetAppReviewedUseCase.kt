/*
 * Records whether the app has been reviewed; when true is stored, CanShowAppReviewUseCase returns
 * false whatever the review-request flag holds.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.review

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetAppReviewedUseCase(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Boolean) {
        repository.setAppReviewed(params)
    }

}
