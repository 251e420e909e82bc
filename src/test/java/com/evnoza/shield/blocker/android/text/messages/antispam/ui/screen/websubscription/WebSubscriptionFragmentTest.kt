package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.websubscription

import android.os.Looper
import com.evnoza.shield.blocker.android.text.messages.antispam.ACTIVE
import com.evnoza.shield.blocker.android.text.messages.antispam.EXPIRED
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.ExpireDemoModeOrSubscriptionIfNeededUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.SetPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.launch
import com.evnoza.shield.blocker.android.text.messages.antispam.launchPastSplash
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.startSubscriptionServer
import com.evnoza.shield.blocker.android.text.messages.antispam.stopSubscriptionServer
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard.DashboardFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding.OnboardingFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.waitFor
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Checks against the stub server, in-process on a free port; remote config points websub_checking_endpoint at it. */
@RunWith(RobolectricTestRunner::class)
class WebSubscriptionFragmentTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = startSubscriptionServer()
    }

    @After
    fun tearDown() {
        stopSubscriptionServer(server)
        stopKoin()
    }

    private val settings get() = koin<SettingsRepository>()
    private fun useMode() = runBlocking { settings.getUseModeType().first() }
    private fun storedEmail() = runBlocking { settings.getWebSubscriptionEmail() }

    private fun WebSubscriptionFragment.verify(email: String) = with(viewBinding) {
        etEmail.setText(email)
        btnVerify.performClick()
        // Past the view model's 1 s pause (main looper clock) before the check goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun verifyStaysOffWhileTheEmailIsMistyped() {
        val (_, web) = open<WebSubscriptionFragment>(Screens.webSubscription("dashboard"))
        with(web.viewBinding) {
            etEmail.setText("active@example")
            assertFalse(btnVerify.isEnabled)
            etEmail.setText(ACTIVE)
            assertTrue(btnVerify.isEnabled)
        }
    }

    @Test
    fun anActiveEmailGrantsSubscriptionAndOpensDashboard() {
        val (activity, web) = open<WebSubscriptionFragment>(Screens.webSubscription("dashboard"))
        web.verify(ACTIVE)
        activity.waitFor<DashboardFragment>()
        assertEquals(UseModeType.Subscription, useMode())
        assertEquals(ACTIVE, storedEmail())
    }

    @Test
    fun failedChecksShowTheirErrorAndChangeNothing() {
        val (activity, web) = open<WebSubscriptionFragment>(Screens.webSubscription("dashboard"))
        fun check(email: String, error: String) {
            web.verify(email)
            waitUntil("error '$error'") { web.viewBinding.tvError.text.toString() == error }
            assertTrue(activity.screen() === web)
            assertEquals(UseModeType.None, useMode())
            assertNull(storedEmail())
        }
        check(EXPIRED, "Your subscription has expired.")
        check("nobody@example.com", "We can't find a subscription for this email.")
        server.stop(0)
        check(ACTIVE, "Something went wrong. Please try again.")
    }

    @Test
    fun aWebSubscriptionRootOfTheExpiryCheckLeadsToTheDashboard() {
        val activity = launchPastSplash()
        runBlocking {
            settings.setUseModeType(UseModeType.Subscription)
            settings.setWebSubscriptionEmail(EXPIRED)
            koin<ExpireDemoModeOrSubscriptionIfNeededUseCase>()(NoParams)
        }
        val web = activity.waitFor<WebSubscriptionFragment>()
        waitUntil("stored email checked") { web.viewBinding.tvError.text.toString() == "Your subscription has expired." }
        web.verify(ACTIVE)
        activity.waitFor<DashboardFragment>()
        assertEquals(UseModeType.Subscription, useMode())
    }

    @Test
    fun splashSendsAStoredInactiveEmailToOnboardingAndAnActiveOneToDashboard() {
        runBlocking {
            koin<SetPrivacyAcceptedUseCase>()(true)
            settings.setWebSubscriptionEmail(EXPIRED)
        }
        val onboarding = launch().waitFor<OnboardingFragment>()
        assertEquals("web-subscription", onboarding.requireArguments().getString("next_screen"))

        runBlocking { settings.setWebSubscriptionEmail(ACTIVE) }
        launch().waitFor<DashboardFragment>()
    }
}
