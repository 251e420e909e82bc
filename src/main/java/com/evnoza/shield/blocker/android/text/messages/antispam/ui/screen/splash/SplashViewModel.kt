/*
 * Runs the splash screen. It animates a progress value while it fetches remote config and waits
 * for the tracker to initialize, capped at 5 seconds. It then logs launch analytics and picks the
 * first root screen. The choice depends on the stored use mode, a saved web-subscription email,
 * the install referrer or the Google Play subscriptions found. onLoad starts everything from init.
 * Its progress job is stopped by onFinishLoading. The subscription branches persist use mode,
 * notification mode and protection state, then call a navigate helper. Each helper sends the user
 * through privacy acceptance first when it is not yet accepted.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.splash

import android.net.Uri
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getFreeTrialDays
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getPriceAmountMicros
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getPriceCurrencyCode
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.data.billing.BillingClientWrapper
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.isActive
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsFirstTimeLaunchUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsSubAppSentSuccessUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetEnvironmentUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetFirstTimeLaunchUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetSubAppSentSuccessUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrThrow
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.IsPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.SetWebSubscriptionEmailUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.tenjin.android.TenjinSDK
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * The router is handed to BaseViewModel, and the navigate helpers below use it to replace the root
 * screen.
 */
class SplashViewModel(
    router: AppRouter,
    private val tracker: Tracker,
    private val analytics: Analytics,
    private val configManager: ConfigManager,
    private val billingClientWrapper: BillingClientWrapper,
    private val getUseModeTypeUseCase: GetUseModeTypeUseCase,
    private val setUseModeTypeUseCase: SetUseModeTypeUseCase,
    private val isPrivacyAcceptedUseCase: IsPrivacyAcceptedUseCase,
    private val isFirstTimeLaunchUseCase: IsFirstTimeLaunchUseCase,
    private val getWebSubscriptionUseCase: GetWebSubscriptionUseCase,
    private val setFirstTimeLaunchUseCase: SetFirstTimeLaunchUseCase,
    private val isSubAppSentSuccessUseCase: IsSubAppSentSuccessUseCase,
    private val setSubAppSentSuccessUseCase: SetSubAppSentSuccessUseCase,
    private val setProtectionEnabledUseCase: SetProtectionEnabledUseCase,
    private val getWebSubscriptionEmailUseCase: GetWebSubscriptionEmailUseCase,
    private val setWebSubscriptionEmailUseCase: SetWebSubscriptionEmailUseCase,
    private val setNotificationModeTypeUseCase: SetNotificationModeTypeUseCase,
    private val setEnvironmentUseCase: SetEnvironmentUseCase,
) : BaseViewModel(router) {

    /**
     * Holds the progress animation so onFinishLoading can cancel it once routing is decided.
     */
    private var _jobPb: Job? = null
    /**
     * Receives 0 to 99 from the animation, then 100 from onFinishLoading.
     */
    private val _progressLiveData = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progressLiveData

    /**
     * A one-shot event carrying the tracker's install GUID, emitted only after the tracker wait in
     * onTrackerInitialization returns.
     */
    private val _setUpAdIntersActionLiveEvent = ActionLiveEvent<String>()
    val setUpAdInters: LiveData<String> = _setUpAdIntersActionLiveEvent

    /**
     * Read from the tracker on every access and may be null, so callers use a safe call.
     */
    private val tenjinSDK: TenjinSDK? get() = tracker.getTenjin()

    /**
     * Loading starts as soon as the view model is constructed, with no call needed from the
     * screen.
     */
    init {
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()

        viewModelScope.launch {
            // Child of the outer coroutine, so it runs alongside the tracker wait. 100 steps of 50
            // ms take about 5 s, matching DEFAULT_LOADING_LIMIT, so step 40 shows after roughly 2
            // s.
            _jobPb = launch {
                for (i in 0..99) {
                    _progressLiveData.value = i
                    delay(50)
                }
            }

            // Suspends for up to DEFAULT_LOADING_LIMIT and returns the elapsed whole seconds.
            val time = onTrackerInitialization()
            // A missing value is treated as a first launch.
            val isFirstTimeLaunch =
                isFirstTimeLaunchUseCase(NoParams).firstOrNull().getOrElse(true)

            _setUpAdIntersActionLiveEvent.value = tracker.getInstallGuid()
            // The elapsed seconds become part of the event name, so a 3 s first launch logs
            // LoaderCompletion_FirstStart_3.
            analytics.track(if (isFirstTimeLaunch) "LoaderCompletion_FirstStart_${time}" else "LoaderCompletion_NextStart_${time}")
            // Written after the flag was read, so this launch still reports itself as the first
            // start.
            setFirstTimeLaunchUseCase(NoParams)
            analytics.track("LoaderCompletion_onboarding")

            val isPrivacyAccepted = isPrivacyAcceptedUseCase(NoParams).getOrElse(false)
            // None and Subscription both re-check subscriptions on every start, while Demo goes
            // straight to home without billing.
            when (getUseModeTypeUseCase(NoParams).firstOrNull().getOrElse(UseModeType.None)) {
                UseModeType.None, UseModeType.Subscription -> {
                    try {
                        val savedEmail = getWebSubscriptionEmailUseCase(NoParams).getOrNull()
                        // A saved web-subscription email takes precedence over both the referrer
                        // and Google Play purchases.
                        if (!savedEmail.isNullOrEmpty()) {
                            onHandleWebSubscription(savedEmail, isPrivacyAccepted)
                        } else {
                            onFinishLoading()

                            // The referrer is read only when no email was saved. The checks below
                            // run on its raw text.
                            val referrer: String? = tracker.getInstallReferrer()
                            if (referrer?.contains("devtracking=true") == true)
                                setEnvironmentUseCase(Environment.Development)

                            // The decoded email is only stored, and this launch's routing does not
                            // depend on it. A malformed Base64 value throws here and lands in the
                            // catch below.
                            val email = referrer?.let { extractEmailFromReferrer(it) }
                            if (email != null)
                                setWebSubscriptionEmailUseCase(email)

                            // Routing here depends only on the websub=true marker. Without it, the
                            // user's Play subscriptions decide the screen.
                            if (!referrer.isNullOrEmpty() && referrer.contains(WEB_SUB_PREFIX))
                                navigateToWebSubscriptionsThroughScreens(isPrivacyAccepted)
                            else
                                onHandleGoogleSubscriptions(isPrivacyAccepted)
                        }
                    } catch (e: Exception) {
                        // Any exception in this branch, billing failures included, sends the user
                        // to the in-app purchase flow.
                        Timber.e(e, "Getting purchases failure…")
                        navigateToInAppPurchasesThroughScreens(isPrivacyAccepted)
                    }
                }
                UseModeType.Demo -> {
                    // Demo mode stops the progress bar immediately and goes to the dashboard.
                    onFinishLoading()
                    navigateToHomeThroughScreens(isPrivacyAccepted)
                }
            }
        }
    }

    private suspend fun onHandleGoogleSubscriptions(isPrivacyAccepted: Boolean) {
        // Product details are fetched only for the distinct product ids of current purchases. Two
        // purchases both holding id a lead to one getProducts call for a.
        val purchases = billingClientWrapper.getPurchases()
        val productDetails = if (purchases.isEmpty()) emptyList()
        else billingClientWrapper.getProducts(
            products = *purchases.map { it.products }
                .flatten()
                .distinct()
                .toTypedArray(),
            type = BillingClient.ProductType.SUBS
        )

        // Called whether or not any purchases were found.
        billingClientWrapper.handlePurchases()
        // A purchase whose subscription details cannot be loaded counts the same as no purchase:
        // protection is turned off and the in-app purchase flow is shown.
        if (purchases.isEmpty() || productDetails.isEmpty()) {
            setProtectionEnabledUseCase(false)
            setUseModeTypeUseCase(UseModeType.None)
            setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
            navigateToInAppPurchasesThroughScreens(isPrivacyAccepted)
            return
        }

        setUseModeTypeUseCase(UseModeType.Subscription)
        setNotificationModeTypeUseCase(NotificationModeType.General)

        // The stored flag limits the SubSuccess_app report to one successful send.
        val isSentApp = isSubAppSentSuccessUseCase(NoParams).getOrElse(false)
        if (!isSentApp) {
            // Only the first purchase and first product details are used for the trial check and
            // the price.
            val product = productDetails[0]
            val purchase = purchases[0]
            // Elapsed days are truncated. With 3 trial days, a purchase 4 days old gives 3 <= 4,
            // so it is reported. At 2.9 days toDays gives 2, so the report waits for a later
            // launch.
            val isFree = product.getFreeTrialDays() <= TimeUnit.MILLISECONDS.toDays(
                Date().time - purchase.purchaseTime
            )

            if (isFree) {
                // Converts micros to currency units: 4990000 becomes 4.99. Tenjin gets the rounded
                // 5, while analytics gets both 5 and 4.99.
                val price = (product.getPriceAmountMicros() * 1.0) / 1000000.0
                tenjinSDK?.eventWithNameAndValue(
                    "SubSuccess_app",
                    price.roundToInt()
                )
                analytics.track(
                    "SubSuccess_app", bundleOf(
                        "sub_price" to price.roundToInt(),
                        "value" to price,
                        "currency" to product.getPriceCurrencyCode()
                    )
                )
                // Set only after both events were sent, so unreported launches retry.
                setSubAppSentSuccessUseCase(NoParams)
            }
        }
        navigateToHomeThroughScreens(isPrivacyAccepted)
    }

    /**
     * Replaces the whole back stack, so the splash cannot be returned to. The string tells the
     * target screen where the flow continues.
     */
    private fun navigateToInAppPurchasesThroughScreens(privacyAccepted: Boolean) {
        router.newRootScreen(
            if (privacyAccepted) Screens.onboarding("in-app-purchases")
            else Screens.acceptPrivacy("onboarding-in-app-purchases")
        )
    }

    /**
     * Used for active subscriptions and Demo mode. It still goes through privacy acceptance when
     * that is pending.
     */
    private fun navigateToHomeThroughScreens(privacyAccepted: Boolean) {
        router.newRootScreen(
            if (privacyAccepted) Screens.dashboard()
            else Screens.acceptPrivacy("dashboard")
        )
    }

    /**
     * Shared by referrers carrying the websub marker and by saved web subscriptions that are no
     * longer active.
     */
    private fun navigateToWebSubscriptionsThroughScreens(privacyAccepted: Boolean) {
        router.newRootScreen(
            if (privacyAccepted) Screens.onboarding("web-subscription")
            else Screens.acceptPrivacy("onboarding-web-subscription")
        )
    }

    /**
     * Only a fetched, inactive subscription resets state. If the lookup throws, the error is
     * logged and the code continues to the active path below without calling onFinishLoading.
     */
    private suspend fun onHandleWebSubscription(email: String, isPrivacyAccepted: Boolean) {
        try {
            val webSubscription = getWebSubscriptionUseCase(email).getOrThrow()
            onFinishLoading()
            if (!webSubscription.isActive()) {
                setProtectionEnabledUseCase(false)
                setUseModeTypeUseCase(UseModeType.None)
                setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
                navigateToWebSubscriptionsThroughScreens(isPrivacyAccepted)
                return
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        setUseModeTypeUseCase(UseModeType.Subscription)
        setNotificationModeTypeUseCase(NotificationModeType.General)
        navigateToHomeThroughScreens(isPrivacyAccepted)
    }

    /**
     * Fetches config, polls the tracker every 50 ms until it is initialized, then fetches config
     * again. All of it runs inside one 5000 ms timeout, whose cancellation is caught so loading
     * continues.
     */
    private suspend fun onTrackerInitialization(): Int {
        val startDate = Date()
        try {
            withTimeout(DEFAULT_LOADING_LIMIT) {
                val fetchConfigStart = Date()
                configManager.fetch()
                analytics.track("fetch_config", bundleOf("duration" to Date().time - fetchConfigStart.time))

                val installStart = Date()
                // Captured before polling so that fetch_install is logged only when the code
                // actually had to wait.
                val wasInitialized = tracker.isInitialized()
                while (!tracker.isInitialized()) {
                    withContext(Dispatchers.IO) {
                        delay(50)
                    }
                }

                if (!wasInitialized) {
                    analytics.track(
                        "fetch_install",
                        bundleOf("duration" to Date().time - installStart.time)
                    )
                }

                val fetchSecondConfigStart = Date()
                // Fetched a second time once the tracker is ready.
                configManager.fetch()
                analytics.track("fetch_config", bundleOf("duration" to Date().time - fetchSecondConfigStart.time))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Whole seconds, rounded half up: 4600 ms gives 4.6, which rounds to 5. A timeout still
        // reports about 5.
        return ((Date().time - startDate.time) / 1000.0f).roundToInt()
    }

    /**
     * Cancels the animation, pins the bar at 100 and suspends 150 ms before the caller routes.
     */
    private suspend fun onFinishLoading() {
        _jobPb?.cancel()
        _progressLiveData.value = 100
        withContext(Dispatchers.IO) {
            delay(150)
        }
    }

    private fun extractEmailFromReferrer(referrer: String): String? {
        // The leading ? lets the raw referrer parse as a query string, so a=1&email=XYZ yields
        // XYZ. That value is URL-safe Base64, decoded here as UTF-8 text.
        Uri.parse("?$referrer").getQueryParameter("email")?.let { email ->
            val decodedBytes: ByteArray = Base64.decode(
                email, Base64.URL_SAFE
            )
            return String(decodedBytes, Charset.forName("UTF-8"))
        }
        return null
    }

    companion object {
        /**
         * Milliseconds. It bounds onTrackerInitialization and matches the 100 × 50 ms progress
         * animation.
         */
        private const val DEFAULT_LOADING_LIMIT: Long = 5000
        /**
         * Substring searched for in the raw install referrer to choose the web-subscription flow.
         */
        private const val WEB_SUB_PREFIX = "websub=true"
    }
}
