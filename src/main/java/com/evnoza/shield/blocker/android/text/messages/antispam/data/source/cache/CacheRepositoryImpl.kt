/*
 * Implements CacheRepository by forwarding every call, with the same arguments and result, to the
 * CacheDataSource it is given, adding no caching, checks or mapping of its own.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache

import android.app.PendingIntent

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification

import kotlinx.coroutines.flow.Flow

/**
 * Holds no state besides local, so what is stored and how long it lives depends entirely on the
 * data source passed in.
 */
class CacheRepositoryImpl(
    private val local: CacheDataSource
) : CacheRepository {
    override fun addPendingIntent(key: String, intent: PendingIntent) =
        local.addPendingIntent(key, intent)

    override fun removePendingIntent(key: String) = local.removePendingIntent(key)

    override fun getPendingIntent(key: String): PendingIntent? = local.getPendingIntent(key)

    override suspend fun addSnoozeNotification(notification: UserSnoozeNotification) =
        local.addSnoozeNotification(notification)

    override suspend fun removeSnoozeNotification(notification: UserSnoozeNotification) =
        local.removeSnoozeNotification(notification)

    /**
     * Returns the data source's own Flow, so collectors see exactly the emissions that source
     * makes.
     */
    override fun getSnoozeNotifications(): Flow<Set<UserSnoozeNotification>> =
        local.getSnoozeNotifications()
}
