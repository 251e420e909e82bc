/*
 * Launches MainActivity under Robolectric and checks which fragment it ends on for each stored
 * user state or launch action, and where a review prompt leads. Settings are written through their
 * use cases before launch(), so the splash routing sees them. waitFor then waits until the named
 * fragment is on screen. The paywall and history actions from Constants are also checked for the
 * back stack they leave.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetDemoModeExpiredInUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.SetPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.launch
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog.ConfirmationDialogFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.review.ReviewManager
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.acceptprivacy.AcceptPrivacyFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard.DashboardFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history.NotificationHistoryFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding.OnboardingFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.waitFor
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun coldStartShowsSplashThenAcceptPrivacyForNewUser() {
        // Built with the MAIN/LAUNCHER intent and only created, so the callback can be registered
        // before any fragment view exists.
        val controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).create()
        val shown = mutableListOf<String>()
        // false records only this manager's fragments, not their children. The callback fires once
        // per created view, so the list follows the order of screens shown.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                    shown += f.javaClass.simpleName
                }
            }, false
        )
        controller.start().resume().visible().get().waitFor<AcceptPrivacyFragment>()
        // Exactly two entries. With nothing stored the user is new, and sees the splash and then
        // the privacy screen, nothing more.
        assertEquals(listOf("SplashFragment", "AcceptPrivacyFragment"), shown)
    }

    @Test
    fun splashRoutesDemoModeToDashboard() {
        runBlocking {
            koin<SetPrivacyAcceptedUseCase>()(true)
            koin<SetUseModeTypeUseCase>()(UseModeType.Demo)
            // Stores the demo expiry through its own use case, which takes no parameters, after
            // the demo mode itself.
            koin<SetDemoModeExpiredInUseCase>()(NoParams)
        }
        launch().waitFor<DashboardFragment>()
    }

    @Test
    fun splashRoutesReturningUserWithoutPurchaseToOnboarding() {
        runBlocking { koin<SetPrivacyAcceptedUseCase>()(true) }
        // Privacy is accepted but there is no demo and no purchase, so the user gets onboarding.
        // Its next_screen argument tells it to lead on to the paywall.
        val onboarding = launch().waitFor<OnboardingFragment>()
        assertEquals("in-app-purchases", onboarding.requireArguments().getString("next_screen"))
    }

    @Test
    fun openIppIntentOpensPaywallAsRoot() {
        val activity = launch(Constants.ACTION_OPEN_INAPP)
        activity.waitFor<InAppPurchasesFragment>()
        // With no back stack entry the paywall is the root, so back leaves the activity instead of
        // returning to another screen.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun openHistoryIntentOpensDashboardThenHistory() {
        val history = launch(Constants.ACTION_OPEN_NOTIFICATIONS_HISTORY)
        history.waitFor<NotificationHistoryFragment>()
        // Back from history lands on the dashboard, so this action stacks history on top of the
        // dashboard.
        history.onBackPressedDispatcher.onBackPressed()
        history.waitFor<DashboardFragment>()
    }

    @Test
    fun reviewPromptNoThenEmailSendsReviewEmail() {
        val activity = launch(Constants.ACTION_OPEN_INAPP)
        activity.waitFor<InAppPurchasesFragment>()
        // show() runs in the activity's scope and shows its dialogs through the activity's
        // fragment manager.
        activity.lifecycleScope.launch { koin<ReviewManager>().show(activity, activity.supportFragmentManager) }

        fun answer(positive: Boolean) {
            // Advances the looper clock 2 seconds so the next dialog is showing before it is
            // looked up by its tag. The cast throws if no dialog is found.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val dialog = activity.supportFragmentManager.findFragmentByTag("ConfirmationDialogFragment")
                as ConfirmationDialogFragment
            with(dialog.viewBinding) { if (positive) btnPositive.performClick() else btnNegative.performClick() }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first dialog is answered no, then the one that follows is answered yes.
        answer(positive = false)
        answer(positive = true)

        // The started activity carries the email intent in EXTRA_INTENT, as a chooser does. !!
        // fails the test if it is missing.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The email goes to exactly one support address.
        assertEquals(listOf("support@company.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
