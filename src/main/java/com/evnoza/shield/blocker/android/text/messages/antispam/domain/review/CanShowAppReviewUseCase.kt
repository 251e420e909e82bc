/*
 * Decides whether an app review prompt may be shown: it returns false once the app is marked
 * reviewed, and otherwise returns the stored review-request flag.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.review

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase
import kotlinx.coroutines.flow.firstOrNull

class CanShowAppReviewUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Boolean>() {

    override suspend fun executeOnBackground(params: NoParams): Boolean {

        // Only the first emitted value is read, and a flow that emits nothing counts as false, so
        // the request flag decides.
        val reviewed = repository.isAppReviewed().firstOrNull() ?: false

        return if (reviewed) {
            false
        } else {
            repository.isAppReviewRequestEnabled().firstOrNull() ?: false
        }
    }

}
