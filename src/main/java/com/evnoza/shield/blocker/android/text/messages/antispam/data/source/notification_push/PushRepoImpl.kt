/*
 * Reports whether the app may post notifications and registers one silent, low-importance
 * notification channel, both through the system NotificationManager.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notification_push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import androidx.core.content.ContextCompat

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.repository.PushRepo

class PushRepoImpl(private val context: Context) : PushRepo {

    /**
     * Looked up on first use and then reused for later checks.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The short-circuit means devices below API 24 are always reported as enabled, without calling
     * the manager.
     */
    override fun areNotificationsEnabled(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.N || notificationManager.areNotificationsEnabled()

    override fun createNotificationChannels() {
        // Notifications must name the id "Spam Lock" to be posted on this channel; the second
        // argument is the name users see.
        val spamLockChannel = NotificationChannel(
            "Spam Lock",
            "Spam Lock Notification Service",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            lightColor = Color.GREEN
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Null clears the channel sound, so posts on this channel stay silent.
            setSound(null, null)
        }
        // Looks the manager up again by class; the safe call below skips channel creation if this
        // returns null.
        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java)
        notificationManager?.createNotificationChannel(spamLockChannel)
    }
}
