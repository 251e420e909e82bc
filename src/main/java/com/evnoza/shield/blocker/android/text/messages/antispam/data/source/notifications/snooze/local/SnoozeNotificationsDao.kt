package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserSnoozeNotification
import kotlinx.coroutines.flow.Flow

interface SnoozeNotificationsDao {

    suspend fun insert(notifications: List<LocalUserSnoozeNotification>)

    suspend fun update(notifications: List<LocalUserSnoozeNotification>)

    suspend fun delete(notifications: List<LocalUserSnoozeNotification>)

    /**
     * Not suspend, unlike the writes. It only hands back a Flow, and the lists arrive as that Flow
     * is collected.
     */
    fun getAll(): Flow<List<LocalUserSnoozeNotification>>

}
