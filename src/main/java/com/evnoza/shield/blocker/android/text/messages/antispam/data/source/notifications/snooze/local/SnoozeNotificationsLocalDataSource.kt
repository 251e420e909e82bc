/*
 * Adapts the snooze-notification DAO to the SnoozeNotificationsDataSource contract. It converts
 * domain objects with toLocal before each write and maps stored rows back with
 * toUserSnoozeNotification on read. All persistence is delegated to the DAO, and no state is kept
 * here.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.toLocal
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.toUserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class SnoozeNotificationsLocalDataSource(private val dao: SnoozeNotificationsDao) :
    SnoozeNotificationsDataSource {

    override suspend fun add(notifications: List<UserSnoozeNotification>) {
        // Because the DAO insert replaces on key conflict, add also works as an upsert.
        return dao.insert(notifications.map { it.toLocal() })
    }

    override suspend fun remove(notifications: List<UserSnoozeNotification>) {
        return dao.delete(notifications.map { it.toLocal() })
    }

    override suspend fun update(notifications: List<UserSnoozeNotification>) {
        return dao.update(notifications.map{ it.toLocal() })
    }

    override fun getAll(): Flow<List<UserSnoozeNotification>> {
        // mapLatest cancels an unfinished conversion when the table emits a newer list, so
        // collectors only get the latest snapshot.
        return dao.getAll().mapLatest { list ->
            list.map { it.toUserSnoozeNotification() }
        }
    }
}
