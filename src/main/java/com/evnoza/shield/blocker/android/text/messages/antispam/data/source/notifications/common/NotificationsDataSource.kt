/*
 * Declares the storage contract for user notifications: batch add, remove and update of whole
 * lists, a flow of all notifications of one type, and deletion of every notification of a type.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import kotlinx.coroutines.flow.Flow

interface NotificationsDataSource {

    suspend fun add(notifications: List<UserNotification>)

    suspend fun remove(notifications: List<UserNotification>)

    suspend fun update(notifications: List<UserNotification>)

    fun getAll(type: NotificationType): Flow<List<UserNotification>>

    suspend fun removeAll(type: NotificationType)

}
