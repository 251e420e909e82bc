/*
 * Bridges domain notifications and Room: each write maps every UserNotification to its local row
 * with toLocal before calling the DAO, and reads map rows back with toUserNotification, filtered
 * by the type's toString form.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.toUserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.toLocal
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * Real Implementation of [NotificationsDataSource] which retrieves
 * the list of notifications from the local database.
 */
class NotificationsLocalDataSource(
    private val dao: NotificationsDao
) : NotificationsDataSource {

    override suspend fun add(notifications: List<UserNotification>) {
        dao.insert(notifications.map { it.toLocal() })
    }

    override suspend fun remove(notifications: List<UserNotification>) {
        dao.delete(notifications.map { it.toLocal() })
    }

    override suspend fun update(notifications: List<UserNotification>) {
        dao.update(notifications.map { it.toLocal() })
    }

    override fun getAll(type: NotificationType): Flow<List<UserNotification>> {
        // mapLatest cancels a conversion still in progress when a newer list arrives, so
        // collectors see only the latest table contents; a row matches only if its stored type
        // equals type.toString().
        return dao.getAll(type.toString()).mapLatest { list ->
            list.map { it.toUserNotification() }
        }
    }

    override suspend fun removeAll(type: NotificationType) {
        // Deletes by the type string in one query, without loading the rows first.
        dao.deleteAll(type.toString())
    }

}
