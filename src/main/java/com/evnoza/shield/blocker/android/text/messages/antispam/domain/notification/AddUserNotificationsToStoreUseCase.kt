/*
 * Passes a list of user notifications to the notifications repository in one call.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class AddUserNotificationsToStoreUseCase(private val repository: NotificationsRepository) :
    UseCase<List<UserNotification>, Unit>() {

    /**
     * The whole list goes through as one batch; the cleanup use case later removes entries older
     * than the history period.
     */
    override suspend fun executeOnBackground(params: List<UserNotification>) {
        repository.add(params)
    }
}
