/*
 * Checks what a cold start of the app does for a demo-mode user with protection on, depending on
 * whether the stored demo expiry is in the past or the future. coldStartInDemo writes all the
 * settings before launch(), so startup sees them. The tests then read protection and the
 * notification mode back from SettingsRepository.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui

import android.os.Looper
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.launch
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpiryOnColdStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A getter, so each use resolves the repository from whichever Koin context is current.
     */
    private val settings get() = koin<SettingsRepository>()

    private fun coldStartInDemo(expiresInMillis: Long) {
        runBlocking {
            settings.setUseModeType(UseModeType.Demo)
            settings.setDemoModeExpiredIn(Date(System.currentTimeMillis() + expiresInMillis))
            settings.setProtect(true)
            settings.setNotificationModeType(NotificationModeType.General)
        }
        launch()
    }

    private fun isProtected() = runBlocking { settings.isProtected().first() }

    @Test
    fun `a cold start turns protection off for an expired demo`() {
        // Expiry one minute in the past.
        coldStartInDemo(-TimeUnit.MINUTES.toMillis(1))

        // Polls until protection turns off. The notification mode must then have switched from
        // General to TurnProtection.
        waitUntil { !isProtected() }
        assertEquals(NotificationModeType.TurnProtection, runBlocking { settings.getNotificationsModeType().first() })
    }

    @Test
    fun `a cold start keeps protection on for a running demo`() {
        // Expiry one hour ahead.
        coldStartInDemo(TimeUnit.HOURS.toMillis(1))

        // There is no change to wait for, so the test idles the main looper 25 times, 20 ms of
        // real time apart, before checking that nothing was switched off.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(isProtected())
        assertEquals(NotificationModeType.General, runBlocking { settings.getNotificationsModeType().first() })
    }
}
