/*
 * Implements SnoozeNotificationsRepository by forwarding add, remove, update and getAll unchanged
 * to the injected SnoozeNotificationsDataSource; unlike the common repository it has no type
 * filter and no bulk removal.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import kotlinx.coroutines.flow.Flow

class RealSnoozeNotificationsRepository(
    private val local: SnoozeNotificationsDataSource
) : SnoozeNotificationsRepository {

    override suspend fun add(notifications: List<UserSnoozeNotification>) =
        local.add(notifications)

    override suspend fun remove(notifications: List<UserSnoozeNotification>) =
        local.remove(notifications)

    override suspend fun update(notifications: List<UserSnoozeNotification>) =
        local.update(notifications)

    override fun getAll(): Flow<List<UserSnoozeNotification>> = local.getAll()
}
