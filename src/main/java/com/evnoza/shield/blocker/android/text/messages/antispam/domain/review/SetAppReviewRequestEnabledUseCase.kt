/*
 * Stores whether the app may ask for a review; CanShowAppReviewUseCase reads this flag only while
 * the app is not marked reviewed.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.review

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetAppReviewRequestEnabledUseCase(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Boolean) {
        repository.setAppReviewRequestEnabled(params)
    }

}
