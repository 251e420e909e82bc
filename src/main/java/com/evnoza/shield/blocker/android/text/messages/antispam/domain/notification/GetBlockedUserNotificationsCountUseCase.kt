/*
 * Exposes the blocked notification count for one notification type as a Flow read from settings.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetBlockedUserNotificationsCountUseCase(private val repository: SettingsRepository) :
    FlowUseCase<NotificationType, Int>() {


    /**
     * Unlike the other use cases here, this is not suspend: it returns the flow itself, and the
     * type chooses which count is read.
     */
    override fun executeOnBackground(params: NotificationType): Flow<Int> {
        return repository.getBlockedNotificationsCount(params)
    }
}
