package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.inapp

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getFreeTrialDays
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getMonthSubId
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getPriceAmountMicros
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getSubId
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getSubIds
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getYearSubId
import com.evnoza.shield.blocker.android.text.messages.antispam.common.roundTo
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.data.billing.BillingClientWrapper
import com.evnoza.shield.blocker.android.text.messages.antispam.data.billing.BillingError
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.SubscriptionType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetDemoModeExpiredInUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.tenjin.android.TenjinSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.abs

/**
 * Drives the onboarding paywall. The init block loads the configured subscription products through
 * the billing wrapper, and onProductsSuccess publishes a one-plan or two-plan layout through
 * LiveData. Click handlers pick a plan and start the purchase. Because the view model registers
 * itself as the wrapper's listener, it receives the purchase callbacks, which switch the use mode
 * and reset navigation to the dashboard.
 */
class InAppPurchasesViewModel(
    router: AppRouter,
    private val context: Context,
    private val analytics: Analytics,
    private val billingClientWrapper: BillingClientWrapper,
    private val tracker: Tracker,
    private val configManager: ConfigManager,
    private val setUseModeTypeUseCase: SetUseModeTypeUseCase,
    private val getUseModeTypeUseCase: GetUseModeTypeUseCase,
    private val setNotificationModeTypeUseCase: SetNotificationModeTypeUseCase,
    private val setDemoModeExpiredInUseCase: SetDemoModeExpiredInUseCase,
) : BaseViewModel(router), BillingClientWrapper.OnPurchaseListener {

    /**
     * Holds the currently chosen plan. If it is still unset, onPurchaseClicked and
     * onPurchaseSuccess fall back to Month.
     */
    private val _subLiveData = MutableLiveData<SubscriptionType>()
    private val _subActiveProductLiveData = MutableLiveData<ProductDetails>()
    private val _showSubModeLiveData = MutableLiveData<SubModeType>()
    private val _yearSubDiscountLiveData = MutableLiveData<Int>()
    private val _monthSubLiveData = MutableLiveData<ProductDetails>()
    private val _yearSubLiveData = MutableLiveData<ProductDetails>()
    private val _oneSubLiveData = MutableLiveData<Pair<SubscriptionType, ProductDetails>>()
    private val _showTestModeButtonLiveData = MutableLiveData<Boolean>()
    private val _subLabelLiveData = MutableLiveData<String>()
    /**
     * Holds the products from the last successful load. It stays empty until loading finishes, so
     * plan or purchase clicks made before then find no product and change little or nothing.
     */
    private val _products = mutableListOf<ProductDetails>()
    val sub: LiveData<SubscriptionType> = _subLiveData
    val subActiveProduct: LiveData<ProductDetails> = _subActiveProductLiveData
    val showSubMode: LiveData<SubModeType> = _showSubModeLiveData
    val yearSubDiscount: LiveData<Int> = _yearSubDiscountLiveData
    val monthSub: LiveData<ProductDetails> = _monthSubLiveData
    val yearSub: LiveData<ProductDetails> = _yearSubLiveData
    val oneSub: LiveData<Pair<SubscriptionType, ProductDetails>> = _oneSubLiveData
    val showTestModeButton: LiveData<Boolean> = _showTestModeButtonLiveData
    val subLabel: LiveData<String> = _subLabelLiveData
    /**
     * The tracker is read on every access. When it returns null, the Tenjin events below are
     * skipped without any error.
     */
    private val tenjinSDK: TenjinSDK? get() = tracker.getTenjin()

    init {
        viewModelScope.launch {
            // This runs in its own coroutine, so it is not ordered relative to the product loading
            // launched further down.
            setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
        }
        // None lets the screen show no plan layout until products arrive, and it stays None if
        // loading fails or a plan is missing.
        _showSubModeLiveData.value = SubModeType.None
        _showTestModeButtonLiveData.value = false
        _subLabelLiveData.value =
            context.getString(R.string.spam_lock_will_block)
        // The test mode button appears only when the config flag is on, and only after the
        // configured delay, which kotlinx delay treats as milliseconds.
        if (configManager.getBoolean("exit_onboarding")) {
            val delay = configManager.getLong("delay_exit_onboarding")
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    delay(delay)
                }
                // This is set after the withContext block returns, back on the viewModelScope
                // dispatcher, so the LiveData value is set from the main thread.
                _showTestModeButtonLiveData.value = true
            }
        }
        viewModelScope.launch {
            try {
                // All configured subscription IDs are requested as SUBS products. Any exception is
                // only logged, which leaves the initial state in place: mode None, the default
                // label and an empty product list.
                val products = billingClientWrapper.getProducts(*configManager.getSubIds().toTypedArray(), type = BillingClient.ProductType.SUBS)
                onProductsSuccess(products)
            } catch (error: Exception) {
                Timber.e(error, "Products loading failure")
            }
        }
    }

    fun onMonthSubscriptionClicked() {
        analytics.track("Month_onboarding")
        _subLiveData.value = SubscriptionType.Month
        // The selection changes even when no matching product is loaded. In that case the active
        // product and label keep their previous values.
        _products.firstOrNull { it.productId == configManager.getMonthSubId() }?.also(::setActiveSub)
    }

    fun onYearSubscriptionClicked() {
        analytics.track("Year_onboarding")
        _subLiveData.value = SubscriptionType.Year
        _products.firstOrNull { it.productId == configManager.getYearSubId() }?.also(::setActiveSub)
    }

    fun onTestModeClicked() {
        viewModelScope.launch {
            // The first emission of the use mode flow is checked. A user already in Demo mode only
            // gets protection notifications restored and is sent to the dashboard, while anyone
            // else is started in Demo mode.
            if (getUseModeTypeUseCase(NoParams).firstOrNull().getOrElse(UseModeType.None) == UseModeType.Demo) {
                setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
                router.newRootScreen(Screens.dashboard())
            } else {
                analytics.track("Exit_onboarding")
                // The demo expiry is set before the mode switches to Demo.
                setDemoModeExpiredInUseCase(NoParams)
                setUseModeTypeUseCase(UseModeType.Demo)
                setNotificationModeTypeUseCase(NotificationModeType.General)
                router.newRootScreen(Screens.dashboard())
            }
        }
    }

    fun onPurchaseClicked(activity: Activity) {
        val sub = _subLiveData.value ?: SubscriptionType.Month
        // If no loaded product matches the selected plan, nothing is tracked and no purchase
        // starts.
        _products.firstOrNull { it.productId == configManager.getSubId(sub)}?.also { product ->
            if (configManager.getBoolean("one_sub_mode")) {
                tenjinSDK?.eventWithNameAndValue("PremiumOneSub_onboarding", sub.name.lowercase())
                analytics.track("PremiumOneSub_onboarding", bundleOf("period" to sub.name.lowercase()))
            } else {
                analytics.track("Premium_onboarding", bundleOf("period" to sub.name.lowercase()))
            }
            viewModelScope.launch {
                // The listener is attached just before the purchase so that its result callbacks
                // reach this view model. onCleared detaches it again.
                billingClientWrapper.setListener(this@InAppPurchasesViewModel)
                billingClientWrapper.purchase(activity, product)
            }
        }
    }

    fun onWebSubscriptionClicked() {
        router.navigateTo(Screens.webSubscription("dashboard"))
    }

    override fun onPurchaseSuccess(purchase: Purchase?) {
        // A null purchase is ignored, so the use mode and navigation stay unchanged.
        if (purchase == null) return
        val sub = _subLiveData.value ?: SubscriptionType.Month
        // The product is matched from the current plan selection, not from the purchase's own
        // contents, and is passed with the purchase to tracker.registerPurchase.
        _products.firstOrNull { it.productId == configManager.getSubId(sub)}?.also { product ->
            analytics.track("TrialSuccess_onboarding", bundleOf("period" to sub.name.lowercase()))
            tenjinSDK?.eventWithNameAndValue("TrialSuccess_onboarding", sub.name.lowercase())
            tracker.registerPurchase(purchase, product)
            viewModelScope.launch {
                // The use mode switches to Subscription before the notification mode changes and
                // before the back stack is replaced by the dashboard.
                setUseModeTypeUseCase(UseModeType.Subscription)
                setNotificationModeTypeUseCase(NotificationModeType.General)
                router.newRootScreen(Screens.dashboard())
            }
        }
    }

    override fun onPurchaseFailure(error: BillingError) {
        Timber.e("An error while purchase process: $error")
        // USER_CANCELED is reported as "UseCanceled", and every other error code as
        // "GoogleCancel".
        val reason = if (error.code == BillingClient.BillingResponseCode.USER_CANCELED) "UseCanceled" else "GoogleCancel"
        analytics.track("TrialFail_onboarding", bundleOf("reason" to reason))
    }

    override fun onCleared() {
        super.onCleared()
        // Detaching the listener keeps the wrapper from calling back into a cleared view model.
        billingClientWrapper.setListener(null)
    }

    private fun onProductsSuccess(products: List<ProductDetails>) {
        // Each successful load replaces the whole list, so later plan lookups see only the newest
        // products.
        _products.clear()
        _products.addAll(products)
        // Both the month and year products must be present. If either is missing, the method
        // returns after storing the list and publishes no layout or selection.
        val monthProduct = products.firstOrNull { it.productId == configManager.getMonthSubId() } ?: return
        val yearProduct = products.firstOrNull { it.productId == configManager.getYearSubId() } ?: return
        if (configManager.getBoolean("one_sub_mode")) {
            _showSubModeLiveData.value = SubModeType.One
            // The single plan shown comes from the "one_sub" config string.
            val sub = SubscriptionType.get(configManager.getString("one_sub"))
            when (sub) {
                SubscriptionType.Month -> {
                    setActiveSub(monthProduct)
                    analytics.track("Month_onboarding")
                }
                SubscriptionType.Year -> {
                    setActiveSub(yearProduct)
                    analytics.track("Year_onboarding")
                }
                else -> Unit
            }
            // The when expression pairs the single plan with its product, so the screen gets the
            // plan type and the product details together.
            _oneSubLiveData.value = sub to when(sub) {
                SubscriptionType.Month -> monthProduct
                SubscriptionType.Year -> yearProduct
            }
            // Storing the selection makes onPurchaseClicked buy the single plan shown.
            _subLiveData.value = sub
        } else {
            // In multi mode both products are published so the screen can offer either plan.
            _showSubModeLiveData.value = SubModeType.Multi
            _monthSubLiveData.value = monthProduct
            _yearSubLiveData.value = yearProduct
            // Saving of the yearly plan against twelve monthly payments, rounded to a multiple of 5
            val percent = (monthProduct.getPriceAmountMicros() * 12L)
            // For example, a monthly price of 4,990,000 micros gives 59,880,000 for a year of
            // months. With a yearly price of 29,990,000 the difference is 29,890,000, which is
            // about 49.9 percent and truncates to 49 before roundTo(5). abs keeps the shown figure
            // positive when the yearly plan costs more.
            val diff = percent - yearProduct.getPriceAmountMicros()
            _yearSubDiscountLiveData.value = abs((diff * 1f / percent.toFloat() * 100f).toInt()).roundTo(5)
            // The "default_sub" config chooses the preselected plan. Any other result leaves the
            // selection, active product and label unset, so a purchase then falls back to Month.
            when (SubscriptionType.get(configManager.getString("default_sub"))) {
                SubscriptionType.Month -> {
                    analytics.track("Month_onboarding")
                    _subLiveData.value = SubscriptionType.Month
                    _subActiveProductLiveData.value = monthProduct
                    // The label text takes the chosen product's free trial day count as its format
                    // argument.
                    _subLabelLiveData.value =
                        context.getString(R.string.upgrade_now_and_enjoy_free_trial, monthProduct.getFreeTrialDays())
                }
                SubscriptionType.Year -> {
                    analytics.track("Year_onboarding")
                    _subLiveData.value = SubscriptionType.Year
                    _subActiveProductLiveData.value = yearProduct
                    _subLabelLiveData.value =
                        context.getString(R.string.upgrade_now_and_enjoy_free_trial, yearProduct.getFreeTrialDays())
                }
                else -> Unit
            }
        }
    }

    /**
     * Sets the active product and its free trial label together, which keeps the two in step.
     */
    private fun setActiveSub(sub: ProductDetails) {
        _subActiveProductLiveData.value = sub
        _subLabelLiveData.value =
            context.getString(R.string.upgrade_now_and_enjoy_free_trial, sub.getFreeTrialDays())
    }

    /**
     * None is used before products load, One for a single configured plan and Multi for the month
     * and year choice.
     */
    enum class SubModeType { None, One, Multi }
}
