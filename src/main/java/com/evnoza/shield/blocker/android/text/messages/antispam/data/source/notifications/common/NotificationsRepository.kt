/*
 * Declares the same five operations as the data source contract for callers above the storage
 * layer; the shown implementation forwards each call unchanged to a NotificationsDataSource.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {

    suspend fun add(notifications: List<UserNotification>)

    suspend fun remove(notifications: List<UserNotification>)

    suspend fun update(notifications: List<UserNotification>)

    fun getAll(type: NotificationType): Flow<List<UserNotification>>

    suspend fun removeAll(type: NotificationType)

}
