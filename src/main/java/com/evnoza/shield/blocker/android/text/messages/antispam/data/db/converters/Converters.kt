/*
 * Room type converters that store a Date as its epoch milliseconds Long and back, passing null
 * through unchanged.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.db.converters

import androidx.room.TypeConverter

import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
