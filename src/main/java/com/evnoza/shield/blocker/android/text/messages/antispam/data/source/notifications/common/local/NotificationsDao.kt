/*
 * Room DAO over the user_notifications table, where the type column holds a string and each write
 * method works on a whole list of LocalUserNotification rows.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserNotification
import kotlinx.coroutines.flow.Flow

/**
 * Database access methods for the stored user notifications.
 */
@Dao
interface NotificationsDao {

    /**
     * Rows whose key already exists are skipped silently, so re-adding a stored notification keeps
     * the old row instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(notifications: List<LocalUserNotification>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(notifications: List<LocalUserNotification>)

    @Delete
    suspend fun delete(notifications: List<LocalUserNotification>)

    @Query("SELECT * FROM user_notifications WHERE type = :type")
    fun getAll(type: String): Flow<List<LocalUserNotification>>

    @Query("DELETE FROM user_notifications WHERE type = :type")
    suspend fun deleteAll(type: String)

}
