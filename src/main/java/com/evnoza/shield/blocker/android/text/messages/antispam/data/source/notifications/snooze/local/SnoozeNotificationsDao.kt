/*
 * Room data access interface for the user_snooze_notifications table, with three suspend batch
 * writes that take lists of LocalUserSnoozeNotification rows and one observable query that returns
 * the whole table.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserSnoozeNotification
import kotlinx.coroutines.flow.Flow

@Dao
interface SnoozeNotificationsDao {

    /**
     * On a primary-key clash the stored row is replaced, so inserting an existing notification
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(notifications: List<LocalUserSnoozeNotification>)

    @Update
    suspend fun update(notifications: List<LocalUserSnoozeNotification>)

    @Delete
    suspend fun delete(notifications: List<LocalUserSnoozeNotification>)

    /**
     * Room emits the full list again each time the table changes.
     */
    @Query("SELECT * FROM user_snooze_notifications")
    fun getAll(): Flow<List<LocalUserSnoozeNotification>>

}
