package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.permissions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.access.NotificationAccessFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.PermissionOptionView
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SwitchView
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionsFragmentTest {

    @After
    fun tearDown() = stopKoin()

    /** Taps the option's switch and draws frames (Robolectric draws none) until its transition ends. */
    private fun tap(option: PermissionOptionView) {
        val switch = option.findViewById<SwitchView>(R.id.sv_state)
        val before = switch.isChecked
        switch.findViewById<View>(R.id.v_track).performClick()
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitUntil("switch moved") { switch.draw(canvas); switch.isChecked != before }
    }

    @Test
    fun autostartSwitchStoresItsValueAndShieldOpensAccessScreen() {
        val (_, fragment) = open<PermissionsFragment>(Screens.permissions())
        val binding = fragment.viewBinding
        val settings = koin<SettingsRepository>()
        // Autostart is on until the user turns it off.
        waitUntil("autostart shown") { binding.poAutoStart.isChecked }

        tap(binding.poAutoStart)
        waitUntil("autostart stored") { !runBlocking { settings.isAutoStarted().first() } }
        assertFalse(binding.poAutoStart.isChecked)

        val activity = fragment.requireActivity()
        tap(binding.poNotificationShield)
        waitUntil("access screen") {
            activity.screen() is NotificationAccessFragment
        }
    }
}
