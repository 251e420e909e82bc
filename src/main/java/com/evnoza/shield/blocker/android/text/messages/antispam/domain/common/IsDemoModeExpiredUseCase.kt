/*
 * Decides once, on a suspend call, whether the stored demo expiry moment has been reached. It
 * compares that moment against the current clock time.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase
import java.util.Date

class IsDemoModeExpiredUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Boolean>() {

    override suspend fun executeOnBackground(params: NoParams): Boolean {
        // If no expiry date is stored, the result is true, so a missing date counts as expired.
        val demoModeExpiredIn = repository.getDemoModeExpiredIn() ?: return true
        val now = Date()
        // The check is true when the date is at or before now. Date equality compares millisecond
        // values, so == only matches the exact same millisecond.
        return demoModeExpiredIn.before(now) || demoModeExpiredIn == now
    }
}
