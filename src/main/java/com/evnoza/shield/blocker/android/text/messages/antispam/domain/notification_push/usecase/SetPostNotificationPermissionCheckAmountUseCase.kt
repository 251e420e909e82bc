/*
 * Stores the post-notification permission check count through SettingsRepository. No range check
 * is made here: the amount goes to the repository unchanged, including zero or negative values.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository

class SetPostNotificationPermissionCheckAmountUseCase(
    private val settingsRepository: SettingsRepository
) {
    fun execute(amount: Int) {
        settingsRepository.setPostNotificationPermissionCheckAmount(amount)
    }
}
