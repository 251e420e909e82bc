/*
 * Abstract Room database that hands out one DAO per stored data set: non-blocked, blocked and
 * disabled applications, notifications and snoozed notifications.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.db

import androidx.room.RoomDatabase

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.local.BlockedApplicationsDao
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.local.DisabledApplicationsDao
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.local.NonBlockedApplicationsDao
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.local.NotificationsDao
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.local.SnoozeNotificationsDao

abstract class AppDb: RoomDatabase() {
    /**
     * Despite its general name, this returns the DAO for non-blocked applications.
     */
    abstract fun applications(): NonBlockedApplicationsDao

    abstract fun blockedApplications(): BlockedApplicationsDao

    abstract fun disabledApplications(): DisabledApplicationsDao

    abstract fun notifications(): NotificationsDao

    /**
     * Snoozed notifications have their own DAO, separate from notifications().
     */
    abstract fun snoozeNotifications(): SnoozeNotificationsDao
}
