/*
 * Tests the paywall opened through the ACTION_OPEN_INAPP launch action: how the plans show, an
 * unpaid purchase, a paid one, and the demo path. BillingClient.setPaidForTests and
 * setUnpaidForTests choose the purchase outcome. Results are read back as the stored use mode, the
 * stored demo expiry and the screen the activity ends on. tearDown returns billing to unpaid and
 * stops Koin.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.inapp

import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.android.billingclient.api.BillingClient
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.data.billing.BillingClientWrapper
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.idle
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.launch
import com.evnoza.shield.blocker.android.text.messages.antispam.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard.DashboardFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.waitFor
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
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

@RunWith(RobolectricTestRunner::class)
class InAppPurchasesFragmentTest {

    @After
    fun tearDown() {
        // The paid state is static, so a paid test would otherwise leave purchases paid for the
        // tests that follow.
        BillingClient.setUnpaidForTests()
        stopKoin()
    }

    private val settings get() = koin<SettingsRepository>()
    /**
     * Takes the first value of the use-mode flow at call time.
     */
    private fun useMode() = runBlocking { settings.getUseModeType().first() }

    /** Opens the paywall as the ongoing notification's "Turn on" does and waits for both plans. */
    private fun openPaywall(): Pair<MainActivity, InAppPurchasesFragment> {
        // Launches with the same action the ongoing notification uses; the year plan becoming
        // visible is taken as the sign that the plans have loaded.
        val activity = launch(Constants.ACTION_OPEN_INAPP)
        val paywall = activity.waitFor<InAppPurchasesFragment>()
        waitUntil("plans") { paywall.viewBinding.vgSubscriptionYear.isVisible }
        return activity to paywall
    }

    @Test
    fun loadsMonthAndYearPlansAndAPurchaseStaysUnpaid() {
        val (activity, paywall) = openPaywall()
        with(paywall.viewBinding) {
            // The price row shows currency, amount and period on three lines.
            assertEquals("USD\n4.99\nmonth", vgSubscriptionMonth.findViewById<TextView>(R.id.tv_price).text.toString())
            // default_sub is the year plan: it is checked, carries the discount and names the trial
            assertTrue(vgSubscriptionYear.isChecked && !vgSubscriptionMonth.isChecked)
            assertTrue(vgSubscriptionYear.discountText!!.endsWith("%"))
            assertEquals("Start 3-day free trial", btnSubMultiStart.text.toString())

            btnSubMultiStart.performClick()
        }
        // After idling, the paywall is still shown, the use mode is still None and there are no
        // purchases, so the unpaid purchase granted nothing.
        idle()
        assertTrue(activity.screen() is InAppPurchasesFragment)
        assertEquals(UseModeType.None, useMode())
        assertTrue(runBlocking { koin<BillingClientWrapper>().getPurchases() }.isEmpty())
    }

    @Test
    fun aPaidPurchaseGrantsSubscriptionAndOpensDashboard() {
        val (activity, paywall) = openPaywall()
        // Paid is switched on after the plans load and before the tap; the month plan is chosen
        // first.
        BillingClient.setPaidForTests()
        paywall.viewBinding.vgSubscriptionMonth.performClick()
        paywall.viewBinding.btnSubMultiStart.performClick()
        activity.waitFor<DashboardFragment>()
        assertEquals(UseModeType.Subscription, useMode())
    }

    @Test
    fun demoIsGrantedOnceWithTheConfiguredExpiry() {
        val (activity, paywall) = openPaywall()
        // The demo button stays invisible until the delay named delay_exit_onboarding has passed.
        waitUntil("demo button after delay_exit_onboarding") { !paywall.viewBinding.btnTestMode.isInvisible }
        val before = System.currentTimeMillis()
        paywall.viewBinding.btnTestMode.performClick()
        activity.waitFor<DashboardFragment>()
        assertEquals(UseModeType.Demo, useMode())
        val expiry = runBlocking { settings.getDemoModeExpiredIn() }!!.time
        val testTime = TimeUnit.DAYS.toMillis(1) // test_time of remote_config_defaults
        // Expiry must lie between before plus one day and now plus one day; tapped at T, it falls
        // in [T + 86,400,000, now + 86,400,000] ms.
        assertTrue(expiry in before + testTime..System.currentTimeMillis() + testTime)

        // Back on the paywall, the demo button leads to the dashboard without a new demo period.
        koin<AppRouter>().newRootScreen(Screens.inAppPurchases())
        // The paywall is opened again as the new root screen; a second demo tap must reach the
        // dashboard without changing the stored expiry.
        val again = activity.waitFor<InAppPurchasesFragment>()
        waitUntil { !again.viewBinding.btnTestMode.isInvisible }
        again.viewBinding.btnTestMode.performClick()
        activity.waitFor<DashboardFragment>()
        assertEquals(expiry, runBlocking { settings.getDemoModeExpiredIn() }!!.time)
    }
}
