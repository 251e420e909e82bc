/*
 * Declares the same operations as CacheDataSource, as the contract the rest of the app calls;
 * CacheRepositoryImpl fulfils it by handing each call to a CacheDataSource.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache

import android.app.PendingIntent

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification

import kotlinx.coroutines.flow.Flow

interface CacheRepository {
    fun addPendingIntent(key: String, intent: PendingIntent)
    fun removePendingIntent(key: String)
    fun getPendingIntent(key: String): PendingIntent?
    suspend fun addSnoozeNotification(notification: UserSnoozeNotification)
    suspend fun removeSnoozeNotification(notification: UserSnoozeNotification)
    /**
     * Each emission is a whole set, so a collector gets the full current state rather than a
     * single change.
     */
    fun getSnoozeNotifications(): Flow<Set<UserSnoozeNotification>>
}
