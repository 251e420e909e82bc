/*
 * Declares the notification operations used by the use cases: an enabled check and channel
 * creation.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.repository

interface PushRepo {
    fun areNotificationsEnabled(): Boolean
    fun createNotificationChannels()
}
