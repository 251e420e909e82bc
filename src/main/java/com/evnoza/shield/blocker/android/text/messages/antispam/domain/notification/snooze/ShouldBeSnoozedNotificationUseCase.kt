/*
 * Decides whether a notification should be snoozed by checking whether any stored snooze entry has
 * the same key.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase
import kotlinx.coroutines.flow.firstOrNull

class ShouldBeSnoozedNotificationUseCase(
    private val repository: SnoozeNotificationsRepository
) : UseCase<UserSnoozeNotification, Boolean>() {

    /**
     * Only the first emission of the repository flow is read; a flow that finishes without
     * emitting, or an empty list, yields false.
     */
    override suspend fun executeOnBackground(params: UserSnoozeNotification): Boolean =
        repository.getAll().firstOrNull()?.any { it.key == params.key } ?: false
}
