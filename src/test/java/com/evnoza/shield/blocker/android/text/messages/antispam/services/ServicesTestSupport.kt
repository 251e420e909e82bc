package com.evnoza.shield.blocker.android.text.messages.antispam.services

import android.app.Notification
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationListenerService

/**
 * Robolectric's listener shadow leaves cancelNotifications/snoozeNotification unbound no-ops: this
 * one removes cancelled keys from the active list and records snoozed keys.
 */
@Implements(NotificationListenerService::class)
class RecordingListenerShadow : ShadowNotificationListenerService() {
    val snoozed = mutableListOf<String>()

    @Implementation
    protected fun cancelNotifications(keys: Array<String>) = keys.forEach { cancelNotification(it) }

    @Implementation
    protected fun snoozeNotification(key: String, durationMs: Long) {
        snoozed += key
    }
}

val context: Context get() = RuntimeEnvironment.getApplication()

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Runs the main looper until [condition] holds (the use cases hop to IO threads and back). */
fun waitUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("condition not reached")
}

fun installApp(pkg: String, system: Boolean = false) {
    val info = ApplicationInfo().apply {
        packageName = pkg
        flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
    }
    val pm = shadowOf(context.packageManager)
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    pm.setApplicationIcon(pkg, BitmapDrawable(context.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
}

fun sbn(pkg: String, id: Int, tag: String? = null, ongoing: Boolean = false): StatusBarNotification {
    val notification = Notification.Builder(context, "Spam Lock")
        .setContentTitle("title $id")
        .setContentText("text $id")
        .setOngoing(ongoing)
        .build()
    return StatusBarNotification(
        pkg, pkg, id, tag, 10000 + id, 0, notification, Process.myUserHandle(), null, 1_700_000_000_000L,
    )
}
