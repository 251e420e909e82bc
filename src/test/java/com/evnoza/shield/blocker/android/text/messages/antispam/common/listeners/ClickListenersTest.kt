/*
 * Checks the two click listeners from common on a bare `View` under Robolectric. The safe listener
 * debounces against the main looper clock, which the test moves with `idleFor`. The debug menu
 * access listener counts quick taps, and the test lets a sequence lapse with real sleeps.
 * `tearDown` resets `App.isDebugMenuActivated` and stops Koin, so neither leaks into later tests.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common.listeners

import android.os.Looper
import android.view.View
import com.evnoza.shield.blocker.android.text.messages.antispam.App
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnDebugMenuAccessClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickListenersTest {

    private val view = View(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        App.isDebugMenuActivated = false
        stopKoin()
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun safeClickDropsClicksWithinOneSecondOfTheLastAcceptedOne() {
        var clicks = 0
        view.setOnSafeClickListener { clicks++ }
        // Clicks in the first second of the looper clock are dropped, so the clock is moved past
        // it before the first click that should count.
        advance(1000)
        view.performClick()
        view.performClick()
        // Worked case: the click at t=1000 is accepted, and the second click at 1000 and the one
        // at 1999 are dropped. The click at 2000 is exactly 1000 ms later and counts, so a gap of
        // one full second is enough.
        advance(999)
        view.performClick()
        assertEquals(1, clicks)
        advance(1)
        view.performClick()
        assertEquals(2, clicks)

        // Clearing the listener with null must stop all counting, even once the debounce window
        // has passed.
        view.setOnSafeClickListener(null)
        advance(1000)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun debugMenuAccessOpensOnTheTenthQuickTapAndASlowTapStartsOver() {
        var opened = 0
        view.setOnDebugMenuAccessClickListener { opened++ }
        repeat(9) { view.performClick() }
        assertEquals(0, opened)
        view.performClick()
        assertEquals(1, opened)

        // A 600 ms real-time pause breaks the tap sequence, so the tap after it starts a new count
        // and only the tenth quick tap opens again.
        Thread.sleep(600)
        view.performClick()
        repeat(9) { view.performClick() }
        assertEquals(1, opened)
        view.performClick()
        assertEquals(2, opened)

        // Once the menu is activated (password given), every tap goes through.
        Thread.sleep(600)
        App.isDebugMenuActivated = true
        view.performClick()
        assertEquals(3, opened)
    }
}
