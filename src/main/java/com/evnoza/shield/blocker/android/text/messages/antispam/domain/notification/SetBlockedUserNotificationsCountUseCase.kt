/*
 * Writes the blocked-notification count for one notification type to SettingsRepository and
 * returns nothing.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetBlockedUserNotificationsCountUseCase(
    private val repository: SettingsRepository,
) : UseCase<SetBlockedUserNotificationsCountUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params) {
        repository.setBlockedNotificationsCount(params.type, params.count)
    }

    /**
     * Bundles type and count because UseCase takes a single parameter. The count is passed on
     * exactly as given.
     */
    data class Params(
        val type: NotificationType,
        val count: Int,
    )
}
