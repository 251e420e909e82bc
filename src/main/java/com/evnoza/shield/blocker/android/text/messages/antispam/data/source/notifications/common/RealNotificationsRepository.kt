/*
 * Implements NotificationsRepository by passing every call, with the same arguments, to the single
 * injected NotificationsDataSource, adding no caching, validation or mapping of its own.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import kotlinx.coroutines.flow.Flow

class RealNotificationsRepository(
    private val local: NotificationsDataSource
) : NotificationsRepository {

    override suspend fun add(notifications: List<UserNotification>) = local.add(notifications)

    override suspend fun remove(notifications: List<UserNotification>) =
        local.remove(notifications)

    override suspend fun update(notifications: List<UserNotification>) =
        local.update(notifications)

    /**
     * Returns the data source's flow itself, so emission timing and cancellation follow whatever
     * that source does, such as re-emitting on database changes.
     */
    override fun getAll(type: NotificationType): Flow<List<UserNotification>> = local.getAll(type)

    override suspend fun removeAll(type: NotificationType) = local.removeAll(type)

}
