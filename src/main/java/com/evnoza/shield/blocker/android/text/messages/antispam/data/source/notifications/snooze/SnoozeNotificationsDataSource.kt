/*
 * Storage contract for snoozed notifications: batch add, remove and update, plus a flow of every
 * stored snooze notification, with no filtering by type.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import kotlinx.coroutines.flow.Flow

interface SnoozeNotificationsDataSource {

    suspend fun add(notifications: List<UserSnoozeNotification>)

    suspend fun remove(notifications: List<UserSnoozeNotification>)

    suspend fun update(notifications: List<UserSnoozeNotification>)

    fun getAll(): Flow<List<UserSnoozeNotification>>
}
