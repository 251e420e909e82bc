/*
 * Checks that the notification access screen's settings button starts the system listener settings
 * and then the overlay guide, and that the screen closes itself. The started intents are
 * collected, put back into start order and matched: the first by action, the second by component.
 * The overlay activity is then built from its own intent to check that its switch turns on within
 * a second and that it finishes.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.access

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.overlay.notificationaccess.NotificationAccessOverlayActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SwitchView
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationAccessFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun settingsOpensListenerSettingsWithOverlayGuideAndClosesTheScreen() {
        val (_, fragment) = open<NotificationAccessFragment>(Screens.notificationAccess())
        val activity = fragment.requireActivity()
        // The idle that follows lets the router's commands reach the navigator before the started
        // intents are read.
        fragment.viewBinding.btnSettings.performClick()
        // The router hands its commands to the navigator on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric hands out the newest start first: the overlay must come after the settings.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
        // generateSequence stops at the first null, so started holds every intent the activity
        // started; the overlay's intent has no action and is matched by component below.
        assertEquals(
            listOf(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, null),
            started.map(Intent::getAction)
        )
        assertEquals(NotificationAccessOverlayActivity::class.java.name, started[1].component?.className)
        // After starting both activities, the access screen must no longer be the current screen.
        waitUntil("access screen closed") {
            activity.screen() !is NotificationAccessFragment
        }

        // The guide turns its switch on and closes itself after 2.5 s.
        val overlay = Robolectric.buildActivity(NotificationAccessOverlayActivity::class.java, started[1]).setup().get()
        // Built from the intent the app started, so the overlay gets the same extras.
        val switch = overlay.findViewById<SwitchView>(R.id.sw_state)
        assertFalse(switch.isChecked)
        // One second of idling must turn the switch on; finishing is then waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(switch.isChecked)
        waitUntil("overlay closed") { overlay.isFinishing }
    }
}
