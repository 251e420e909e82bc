/*
 * Reads the stored post-notification permission check count from SettingsRepository. The return
 * type is inferred from that getter, so it follows any change there.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository

class GetPostNotificationPermissionCheckAmountUseCase(
    private val settingsRepository: SettingsRepository
) {
    fun execute() = settingsRepository.getPostNotificationPermissionCheckAmount()
}
