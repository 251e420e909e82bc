/*
 * Declares where two kinds of cached state are stored: PendingIntents looked up by string key, and
 * a set of snooze notifications that callers add, remove and observe as a Flow.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache

import android.app.PendingIntent

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification

import kotlinx.coroutines.flow.Flow

interface CacheDataSource {
    fun addPendingIntent(key: String, intent: PendingIntent)
    fun removePendingIntent(key: String)
    fun getPendingIntent(key: String): PendingIntent?
    suspend fun addSnoozeNotification(notification: UserSnoozeNotification)
    suspend fun removeSnoozeNotification(notification: UserSnoozeNotification)
    fun getSnoozeNotifications(): Flow<Set<UserSnoozeNotification>>
}
