/*
 * Checks when the boot receiver asks the system to rebind the notification listener. Each case
 * sets the protection and autostart flags in SettingsRepository and grants or removes the
 * service's listener access. It then sends BOOT_COMPLETED and counts rebind requests on
 * Robolectric's listener shadow. Of the four combinations tested, only the one with all three
 * inputs on may produce a rebind.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.receivers

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.evnoza.shield.blocker.android.text.messages.antispam.context
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.services.NotificationManagerService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationListenerService

@RunWith(RobolectricTestRunner::class)
class BootCompleteReceiverTest {

    @After
    fun tearDown() {
        // Koin keeps its context in a global that outlives each Robolectric application, so
        // stopping it here lets the next test begin with a fresh one.
        stopKoin()
    }

    /** Sends BOOT_COMPLETED to the manifest receiver and returns how many rebinds it asked for. */
    private fun boot(protection: Boolean, autoStart: Boolean, access: Boolean): Int {
        runBlocking {
            // Both flags are written before the broadcast, so the receiver reads this call's
            // values and not the previous call's.
            koin<SettingsRepository>().setProtect(protection)
            koin<SettingsRepository>().setAutoStart(autoStart)
        }
        val listener = ComponentName(context, NotificationManagerService::class.java).flattenToString()
        // The secure setting lists the flattened component names of listeners with access. Writing
        // the service's own name grants it access, and writing an empty string removes it.
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", if (access) listener else "")
        val before = ShadowNotificationListenerService.getRebindRequestCount()
        // setPackage limits the broadcast to this app's receivers. Idling the main looper on the
        // next line makes the receiver run before the count is read.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow's rebind counter is static and keeps growing across calls, so returning the
        // difference lets one test call boot several times.
        return ShadowNotificationListenerService.getRebindRequestCount() - before
    }

    @Test
    fun `rebinds the listener only when protection, autostart and access are all on`() {
        // Each call rewrites all three inputs, so earlier calls leave nothing behind. Turning off
        // any single one must prevent the rebind.
        assertEquals(0, boot(protection = false, autoStart = true, access = true))
        assertEquals(0, boot(protection = true, autoStart = false, access = true))
        assertEquals(0, boot(protection = true, autoStart = true, access = false))
        assertEquals(1, boot(protection = true, autoStart = true, access = true))
    }
}
