/*
 * Exercises AcceptPrivacyFragment on a fresh launch, where a new user lands on it. Ticking both
 * boxes stores acceptance and moves on to onboarding. Ticking one box shows an error and stores
 * nothing. Each document text carries a link that opens a browser intent with its URL. Acceptance
 * is read back through IsPrivacyAcceptedUseCase, so each test checks what was stored and not only
 * what the screen shows.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.acceptprivacy

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrThrow
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.IsPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.idle
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.launch
import com.evnoza.shield.blocker.android.text.messages.antispam.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding.OnboardingFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.waitFor
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AcceptPrivacyFragmentTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * getOrThrow turns a failed read into a test failure instead of a false.
     */
    private fun privacyAccepted() = runBlocking { koin<IsPrivacyAcceptedUseCase>()(NoParams).getOrThrow() }

    @Test
    fun bothBoxesStorePrivacyAndShowOnboarding() {
        val activity = launch()
        val fragment = activity.waitFor<AcceptPrivacyFragment>()
        with(fragment.viewBinding) {
            // The boxes are ticked by setting isChecked directly rather than by clicking them.
            cbTermsOfCond.isChecked = true
            cbPrivacyPolicy.isChecked = true
            btnContinue.performClick()
        }
        val onboarding = activity.waitFor<OnboardingFragment>()
        // The same next_screen value as for a returning user without a purchase, so onboarding
        // leads on to the paywall.
        assertEquals("in-app-purchases", onboarding.requireArguments().getString("next_screen"))
        assertTrue(privacyAccepted())
    }

    @Test
    fun oneBoxShowsErrorAndStoresNothing() {
        val activity = launch()
        val fragment = activity.waitFor<AcceptPrivacyFragment>()
        // Before any attempt the error is hidden but still takes its layout space.
        assertEquals(View.INVISIBLE, fragment.viewBinding.tvError.visibility)
        // Only the privacy box is ticked, and the terms box stays unticked.
        fragment.viewBinding.cbPrivacyPolicy.isChecked = true
        fragment.viewBinding.btnContinue.performClick()
        waitUntil { fragment.viewBinding.tvError.visibility == View.VISIBLE }
        // The user is still on the privacy screen.
        assertTrue(activity.screen() is AcceptPrivacyFragment)
        // Nothing was stored.
        assertFalse(privacyAccepted())
    }

    @Test
    fun documentLinksOpenInTheBrowser() {
        val activity = launch()
        val fragment = activity.waitFor<AcceptPrivacyFragment>()
        fun follow(view: TextView): String? {
            (view.text as Spanned).getSpans(0, view.length(), ClickableSpan::class.java).single().onClick(view)
            idle(100)
            // nextStartedActivity removes the intent it returns, so the second call sees only the
            // second link's intent. It returns null if nothing was started.
            return shadowOf(activity).nextStartedActivity?.dataString
        }
        assertEquals(Constants.TERMS_OF_USE_URL, follow(fragment.viewBinding.tvTermsOfCond))
        // Each text must link to its own document, terms first and then privacy policy.
        assertEquals(Constants.PRIVACY_POLICY_URL, follow(fragment.viewBinding.tvPrivacyPolicy))
    }
}
