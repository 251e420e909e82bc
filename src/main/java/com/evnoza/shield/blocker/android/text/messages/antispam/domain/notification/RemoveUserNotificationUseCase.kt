/*
 * Deletes a single user notification through NotificationsRepository inside UseCase's suspending
 * background step and returns nothing.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class RemoveUserNotificationUseCase(
    private val repository: NotificationsRepository,
) : UseCase<UserNotification, Unit>() {

    override suspend fun executeOnBackground(params: UserNotification) {
        // The repository's remove takes a list, so the one notification is wrapped in a
        // one-element list.
        repository.remove(listOf(params))
    }
}
