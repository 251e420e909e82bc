package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.websubscription

import android.os.Looper
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.ExpireDemoModeOrSubscriptionIfNeededUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.SetPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.Screens1TestSupport.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.Screens1TestSupport.launch
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.Screens1TestSupport.launchPastSplash
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.Screens1TestSupport.open
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.Screens1TestSupport.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.Screens1TestSupport.waitFor
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.Screens1TestSupport.waitUntil
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard.DashboardFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding.OnboardingFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.websubserver.WebSubscriptionStubServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration
import kotlin.io.path.createTempDirectory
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

    companion object {
        const val ACTIVE = "active@example.com"
        const val EXPIRED = "expired@example.com"

        fun startServer(dir: File): HttpServer {
            val data = File(dir, "subscriptions.properties").apply {
                writeText(
                    "$ACTIVE = true, Active, false, 2026-01-01 10:00:00, 2027-03-01 10:00:00,\n" +
                        "$EXPIRED = false, Expired, false, 2025-01-01 10:00:00, , 2025-06-01 10:00:00\n"
                )
            }
            val server = WebSubscriptionStubServer.start(0, data)
            val url = "http://127.0.0.1:${server.address.port}/check"
            val config = File(dir, "remote-config.properties").apply {
                writeText("websub_checking_endpoint=$url\nwebsub_checking_endpoint_dev=$url\n")
            }
            System.setProperty("remoteconfig.file", config.path)
            return server
        }

        fun stopServer(server: HttpServer) {
            System.clearProperty("remoteconfig.file")
            runCatching { server.stop(0) }
        }
    }

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = startServer(createTempDirectory().toFile())
    }

    @After
    fun tearDown() {
        stopServer(server)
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
