/*
 * Contract for snoozed-notification access above storage; its four operations mirror
 * SnoozeNotificationsDataSource, and the shown implementation passes each straight through.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import kotlinx.coroutines.flow.Flow

interface SnoozeNotificationsRepository {

    suspend fun add(notifications: List<UserSnoozeNotification>)

    suspend fun remove(notifications: List<UserSnoozeNotification>)

    suspend fun update(notifications: List<UserSnoozeNotification>)

    fun getAll(): Flow<List<UserSnoozeNotification>>
}
