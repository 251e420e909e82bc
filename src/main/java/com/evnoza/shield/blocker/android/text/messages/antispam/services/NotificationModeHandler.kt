/*
 * Base for handlers that each supply the notification for one NotificationModeType. Subclasses
 * start from the shared builder, add their own content, and pass each finished notification to the
 * callback given to subscribe. A null Job means nothing keeps running after the call.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.services

import android.app.Notification
import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationCompat

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class NotificationModeHandler {
    abstract val mode: NotificationModeType

    /**
     * Builds an ongoing, non-cancelling, low-priority service notification on the "Spam Lock"
     * channel id, with no sound. Callers must still set content before building it.
     */
    protected fun getNotificationBuilder(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, "Spam Lock")
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .setOnlyAlertOnce(false)
            .setAutoCancel(false)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSound(null)
            .setColor(Color.TRANSPARENT)
    }

    abstract suspend fun subscribe(
        context: Context,
        scope: CoroutineScope,
        onNotification: (Notification) -> Unit
    ): Job?
}
