/*
 * Keeps PendingIntents and snooze notifications in memory, with both fields backed by a MapMemory
 * through property delegation. Intents sit in a mutable map keyed by string. Notifications sit in
 * a MutableStateFlow whose set is replaced by a fresh copy on each change, so collectors of
 * getSnoozeNotifications see every new state.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.local

import android.app.PendingIntent

import com.redmadrobot.mapmemory.MapMemory
import com.redmadrobot.mapmemory.mutableMap
import com.redmadrobot.mapmemory.stateFlow
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CacheLocalDataSource(
    memory: MapMemory
) : CacheDataSource {
    private val intents: MutableMap<String, PendingIntent> by memory.mutableMap()
    /**
     * Starts as an empty set; a StateFlow drops a value equal to its current one, so a change that
     * leaves the set equal reaches no collector.
     */
    private val notifications: MutableStateFlow<Set<UserSnoozeNotification>> by memory.stateFlow(
        mutableSetOf<UserSnoozeNotification>()
    )

    override fun addPendingIntent(key: String, intent: PendingIntent) = intents.set(key, intent)
    /**
     * The braces discard the removed intent, so this returns Unit whether or not the key was
     * present.
     */
    override fun removePendingIntent(key: String) { intents.remove(key) }
    override fun getPendingIntent(key: String): PendingIntent? = intents.get(key)

    // Only one snooze entry is kept per package; a new set is emitted so collectors see the change.
    override suspend fun addSnoozeNotification(notification: UserSnoozeNotification) {
        // Copying the current value first leaves the set the flow already holds untouched.
        val newSet = notifications
            .value
            .toMutableSet()
            .apply { removeAll { it.pkg == notification.pkg } }
            .apply { add(notification) }
        notifications.emit(newSet)
    }

    /**
     * Matches on pkg alone, so every entry for that package goes even if its other fields differ;
     * an unknown package leaves an equal set.
     */
    override suspend fun removeSnoozeNotification(notification: UserSnoozeNotification) {
        val newSet = notifications
            .value
            .toMutableSet()
            .apply { removeAll { it.pkg == notification.pkg } }
        notifications.emit(newSet)
    }

    override fun getSnoozeNotifications(): Flow<Set<UserSnoozeNotification>> = notifications
}
