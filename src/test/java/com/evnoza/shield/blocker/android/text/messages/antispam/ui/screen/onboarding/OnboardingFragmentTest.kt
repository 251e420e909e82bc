package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding

import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.websubscription.WebSubscriptionFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun enableOpensPaywallForInAppPurchases() {
        val (activity, onboarding) = open<OnboardingFragment>(Screens.onboarding("in-app-purchases"))
        onboarding.viewBinding.btnEnable.performClick()
        activity.waitFor<InAppPurchasesFragment>()
    }

    @Test
    fun enableOpensWebSubscriptionForWebSubscription() {
        val (activity, onboarding) = open<OnboardingFragment>(Screens.onboarding("web-subscription"))
        onboarding.viewBinding.btnEnable.performClick()
        val web = activity.waitFor<WebSubscriptionFragment>()
        assertEquals("dashboard", web.requireArguments().getString("next_screen"))
    }
}
