/*
 * Drives the dashboard screen: it turns the protection status and two blocked-notification counts
 * into LiveData, and each load clears old notifications, may ask for the post-notification
 * permission, and then shows a trial hint and a block-apps hint one after the other. Screen work
 * is requested by emitting Action values on a shared flow. The screen answers through the
 * on...Result and dialog callbacks, which resume the continuation stored by suspendCoroutine, so
 * the coroutine waiting on that answer carries on. Warning popups go through LiveData events, and
 * warningPopupType remembers which popup is open. Protection changes and history clicks are handed
 * to action objects built with this instance.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.GetBlockAppsHintTimeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.SetBlockAppsHintTimeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsDemoModeExpiredUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.CleanupOldestUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetBlockedUserNotificationsCountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase.AreNotificationsEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase.GetPostNotificationPermissionCheckAmountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase.SetPostNotificationPermissionCheckAmountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.IsProtectionEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.CanShowAppReviewUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetCachedWebSubscriptionUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetTrialInformationTimeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.SetTrialInformationTimeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Members marked internal can be reached from other code in the module, such as the action objects
 * that receive this instance.
 */
class DashboardViewModel(
    router: AppRouter,
    private val isProtectionEnabledUseCase: IsProtectionEnabledUseCase,
    getBlockedUserNotificationsCountUseCase: GetBlockedUserNotificationsCountUseCase,
    internal val context: Context,
    private val resources: Resources,
    internal val tracker: Tracker,
    internal val analytics: Analytics,
    internal val getUseModeTypeUseCase: GetUseModeTypeUseCase,
    private val canShowAppReviewUseCase: CanShowAppReviewUseCase,
    internal val isDemoModeExpiredUseCase: IsDemoModeExpiredUseCase,
    internal val setProtectionEnabledUseCase: SetProtectionEnabledUseCase,
    private val cleanupOldestUserNotificationsUseCase: CleanupOldestUserNotificationsUseCase,
    private val getPostNotificationPermissionCheckAmountUseCase: GetPostNotificationPermissionCheckAmountUseCase,
    private val setPostNotificationPermissionCheckAmountUseCase: SetPostNotificationPermissionCheckAmountUseCase,
    private val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    private val getTrialInformationTimeUseCase: GetTrialInformationTimeUseCase,
    private val setTrialInformationTimeUseCase: SetTrialInformationTimeUseCase,
    private val getCachedWebSubscriptionUseCase: GetCachedWebSubscriptionUseCase,
    private val getBlockAppsHintTimeUseCase: GetBlockAppsHintTimeUseCase,
    private val setBlockAppsHintTimeUseCase: SetBlockAppsHintTimeUseCase
) : BaseViewModel(router) {
    /**
     * distinctUntilChanged compares the raw use-case results before mapping, and any result
     * without a value is shown as protection off.
     */
    val isProtectionEnabled: LiveData<Boolean> = isProtectionEnabledUseCase.invoke(NoParams)
        .distinctUntilChanged()
        .map { it.getOrElse(false) }
        .asLiveData()
    /**
     * Set just before a warning popup is posted and read by onWarningActionClicked; while it is
     * still null, the action click does nothing.
     */
    private var warningPopupType: WarningPopupType? = null

    /**
     * Count of blocked notifications of the Application type; a result without a value is shown as
     * 0.
     */
    val notifications: LiveData<Int> = getBlockedUserNotificationsCountUseCase.invoke(NotificationType.Application)
        .distinctUntilChanged()
        .map { it.getOrElse(0) }
        .asLiveData()
    /**
     * Same count for the Web type, shown as spam; failures also become 0.
     */
    val spam: LiveData<Int> = getBlockedUserNotificationsCountUseCase.invoke(NotificationType.Web)
        .distinctUntilChanged()
        .map { it.getOrElse(0) }
        .asLiveData()
    /**
     * onWarningCloseClicked sets this event to null, so observers of showWarningPopup get null
     * when the popup closes.
     */
    private val _showWarningActionLiveEvent = ActionLiveEvent<WarningPopup>()
    val showWarningPopup: LiveData<WarningPopup> = _showWarningActionLiveEvent
    /**
     * Internal so code outside this class can post to the protection switcher.
     */
    internal val _checkProtectionSwitcherActionLiveEvent = ActionLiveEvent<Boolean>()
    val checkProtectionSwitcher: LiveData<Boolean> = _checkProtectionSwitcherActionLiveEvent

    // one-shot actions handled by the screen
    private val _actionsFlow = MutableSharedFlow<Action>()
    /**
     * MutableSharedFlow() has no replay, so an action emitted while the screen is not collecting
     * is dropped. When the screen is collecting, emit suspends until it has received the value.
     */
    val actionsFlow: SharedFlow<Action> = _actionsFlow.asSharedFlow()
    /**
     * Limits the permission check to the first onLoad of this view model instance.
     */
    private var firstTime = true
    /**
     * Each field holds one pending suspendCoroutine until the screen reports the answer. The field
     * is cleared after resume because resuming the same continuation twice throws.
     */
    private var waitRationaleResultContinuation: Continuation<Boolean>? = null
    private var waitPermissionResultContinuation: Continuation<Boolean>? = null

    // protection is turned on during the next load when set
    internal var enableProtectionOnNextLoad = false

    /**
     * The hint dialogs park their loading coroutine here until a close callback resumes it.
     */
    private var trialHintDialogContinuation: Continuation<Unit>? = null
    private var blockAppsHintDialogContinuation: Continuation<Unit>? = null

    override fun onLoad() {
        super.onLoad()
        // Cleanup runs in its own coroutine, so the permission check and hint dialogs do not wait
        // for it.
        viewModelScope.launch {
            cleanupOldestUserNotificationsUseCase.invoke(NoParams)
            Timber.d("Oldest notifications have been successfully removed")
        }
        if (firstTime) {
            firstTime = false
            checkPostNotificationPermission()
        }
        // The block-apps check starts only after the trial dialog, if one was shown, has been
        // closed, so the two hints are not stacked.
        viewModelScope.launch {
            showTrialHintDialogIfNecessary()
            showBlockAppsHintDialogIfNecessary()
        }
        if (enableProtectionOnNextLoad) {
            // The flag is cleared before enabling, so later loads do not enable protection again.
            enableProtectionOnNextLoad = false
            onProtectionStateChanged(true)
        }
    }

    fun onResume() {
        viewModelScope.launch {
            // Checked on every resume; a result without a value counts as not allowed.
            if (canShowAppReviewUseCase.invoke(NoParams).getOrElse(false)) {
                _showInAppReviewDialogActionLiveEvent.call()
            }
        }
    }

    // region PostNotificationPermission
    private fun checkPostNotificationPermission() {
        // When notifications are already enabled, the launch counter is not touched.
        val notificationEnabled = areNotificationsEnabledUseCase.execute()
        Timber.d("post_notification: notificationEnabled=$notificationEnabled")
        if (notificationEnabled) {
            return
        }
        // The stored count is read before it is incremented. With the constant called N, a request
        // goes ahead only when the old count is 0, N, 2N and so on, and the launches in between
        // are skipped.
        val checkAmount = getPostNotificationPermissionCheckAmountUseCase.execute()
        setPostNotificationPermissionCheckAmountUseCase.execute(checkAmount + 1)
        if (checkAmount % Constants.ASK_POST_NOTIFICATION_PERMISSION_EVERY_LAUNCH != 0) {
            Timber.d("post_notification: skip notification permission request to prevent user disturbing")
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // below Android 13 there is no runtime permission dialog
            Timber.d("post_notification: on low api it is only possible to open app settings")
            showExplanationDialog()
        } else {
            viewModelScope.launch {
                // Suspends until the screen calls
                // onCheckShouldShowRequestPermissionRationaleResult.
                val shouldShowRationale = checkRationaleAndGetResult()
                Timber.d("post_notification: shouldShowRequestPermissionRationale=$shouldShowRationale")
                if (shouldShowRationale) {
                    // rationale is needed -> explain first
                    showExplanationDialog()
                } else {
                    // The time is taken just before the system request, so elapsedTime measures
                    // how long the user took to get a denial.
                    val startTime = System.currentTimeMillis()
                    val granted = requestPermissionInRuntimeAndGetResult()
                    Timber.d("post_notification: granted=$granted")
                    if (granted.not()) {
                        // A denial in under 1000 ms counts as automatic, with no dialog shown, and
                        // gets the explanation dialog. For example, a denial after 300 ms shows
                        // it, and one after 2500 ms is treated as the user pressing Deny.
                        val elapsedTime = System.currentTimeMillis() - startTime
                        if (elapsedTime < 1000) {
                            Timber.d("post_notification: runtime request is denied, show explanation dialog")
                            showExplanationDialog()
                        } else {
                            Timber.d("post_notification: user clicked Deny, ignore")
                        }
                    }
                }
            }
        }
    }

    /**
     * Both actions are emitted from one coroutine in order, so the hint message reaches the screen
     * before the request to open settings.
     */
    private fun openAppSettingsAndShowHint() {
        viewModelScope.launch {
            val message = Action.ShowMessage(resources.getString(R.string.permission_enableOption_hint))
            _actionsFlow.emit(message)
            _actionsFlow.emit(Action.OpenNotificationSectionInAppSettings)
        }
    }

    fun onCheckShouldShowRequestPermissionRationaleResult(shouldShowRequestPermissionRationale: Boolean) {
        // The safe call makes a result that arrives with no pending request a no-op.
        waitRationaleResultContinuation?.resume(shouldShowRequestPermissionRationale)
        waitRationaleResultContinuation = null
    }

    private suspend fun checkRationaleAndGetResult(): Boolean = suspendCoroutine {
        // The continuation is stored before the request is emitted, so the answer always finds it.
        waitRationaleResultContinuation = it
        checkShouldShowRequestPermissionRationale()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun requestPermissionInRuntimeAndGetResult(): Boolean = suspendCoroutine {
        // Paired with onRequestPostNotificationPermissionResult, which resumes it with the grant
        // result.
        waitPermissionResultContinuation = it
        requestPermissionInRuntime()
    }

    /**
     * These helpers launch a coroutine so non-suspending callers can emit, and they return its
     * Job.
     */
    private fun checkShouldShowRequestPermissionRationale() = viewModelScope.launch {
        _actionsFlow.emit(Action.CheckShouldShowRequestPermissionRationale)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestPermissionInRuntime() = viewModelScope.launch {
        _actionsFlow.emit(Action.RequestPostNotificationPermission)
    }

    private fun showExplanationDialog() = viewModelScope.launch {
        _actionsFlow.emit(Action.ShowExplainPostNotificationPermissionDialog)
    }

    /**
     * This is the explanation dialog's Grant path. Below Android 13 it goes straight to app
     * settings. On newer versions it retries the runtime request and only opens settings after a
     * fast denial.
     */
    fun onGrantClickedInPermissionDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Timber.d("post_notification: low android - open app settings")
            openAppSettingsAndShowHint()
        } else {
            // a denial within a second is treated as automatic, so app settings are opened instead
            viewModelScope.launch {
                val startTime = System.currentTimeMillis()
                val granted = requestPermissionInRuntimeAndGetResult()
                Timber.d("post_notification: granted=$granted")
                if (granted.not()) {
                    // The same 1000 ms rule as in checkPostNotificationPermission, but here a fast
                    // denial leads to app settings and the hint instead of the explanation dialog.
                    val elapsedTime = System.currentTimeMillis() - startTime
                    if (elapsedTime < 1000) {
                        Timber.d("post_notification: runtime request is denied, open app settings")
                        openAppSettingsAndShowHint()
                    } else {
                        Timber.d("post_notification: used clicked Deny, ignore")
                    }
                }
            }
        }
    }

    fun onCancelClickedInPermissionDialog() {
        // nothing to do
    }

    fun onRequestPostNotificationPermissionResult(granted: Boolean) {
        // The continuation is resumed and then cleared, so a duplicate result is ignored.
        waitPermissionResultContinuation?.resume(granted)
        waitPermissionResultContinuation = null
    }

    fun onRequestPostNotificationPermissionThroughAppSettingsResult() {
        // nothing to do
    }
    // endregion PostNotificationPermission

    /**
     * The rules live in ProtectionStateChangeAction: access is required, and only an expired demo
     * in Demo mode refuses protection.
     */
    fun onProtectionStateChanged(enabled: Boolean) = viewModelScope.launch {
        // Runs the action inside viewModelScope, so the returned Job ends with the view model.
        ProtectionStateChangeAction(this@DashboardViewModel, enabled)()
    }

    internal fun showNeedPermissionDialog() {
        // The type is recorded before the popup is posted, so the action click goes to the
        // notification access screen.
        warningPopupType = WarningPopupType.NEED_PERMISSION
        _showWarningActionLiveEvent.value = WarningPopup(
            R.string.give_notification_access, R.string.give_access
        )
    }

    internal fun showNeedPremiumDialog() {
        // Marks the popup as the premium one, so the action click leads to purchases.
        warningPopupType = WarningPopupType.NEED_PREMIUM
        _showWarningActionLiveEvent.value = WarningPopup(
            R.string.protection_turn_off, R.string.get_premium_verb
        )
    }

    /**
     * With no arguments, this opens the Web history without the counters flag.
     */
    fun onHistoryClicked(isCounters: Boolean = false, type: NotificationType = NotificationType.Web) {
        OnHistoryClickedAction(this, isCounters, type)()
    }

    fun onSettingsClicked() {
        analytics.track("Settings_main")
        router.navigateTo(Screens.settings())
    }

    fun onDebugMenuClicked() {
        router.navigateTo(Screens.Debug.menu())
    }

    /**
     * All three ways of leaving the trial dialog share the same close handling.
     */
    fun onActionClickedInTrialHintDialog() {
        onTrialHintDialogClosed()
    }

    fun onCloseClickedInTrialHintDialog() {
        onTrialHintDialogClosed()
    }

    fun onTrialHintDialogCancelled() {
        onTrialHintDialogClosed()
    }

    private fun onTrialHintDialogClosed() {
        // Storing the close time makes later checks in showTrialHintDialogIfNecessary return
        // early, so the hint appears once. The loading coroutine is resumed after that.
        setTrialInformationTimeUseCase.execute(System.currentTimeMillis())
        trialHintDialogContinuation?.resume(Unit)
        trialHintDialogContinuation = null
    }

    private suspend fun showTrialHintDialogIfNecessary() {
        val trialInformationTime = getTrialInformationTimeUseCase.execute()
        // Any stored time, whatever its value, means the hint was already handled.
        if (trialInformationTime != null) {
            return
        }
        val subscription = getCachedWebSubscriptionUseCase.execute()
        // A null cached subscription, or a non-trial one, skips the dialog without suspending.
        if (subscription?.trial == true) {
            suspendCoroutine<Unit> {
                trialHintDialogContinuation = it
                viewModelScope.launch {
                    _actionsFlow.emit(Action.ShowTrialHintDialog)
                }
            }
        }
    }

    private suspend fun showBlockAppsHintDialogIfNecessary() {
        val blockAppsHintTime = getBlockAppsHintTimeUseCase.execute()
        if (blockAppsHintTime != null) {
            return
        }
        // first() takes the current protection state once instead of observing it, and a result
        // without a value counts as off.
        val isProtectionEnabled = isProtectionEnabledUseCase.invoke(NoParams)
            .first()
            .getOrElse(false)
        if (isProtectionEnabled.not()) {
            return
        }
        // Suspends until one of the block-apps dialog callbacks runs onBlockAppsHintDialogClosed.
        suspendCoroutine<Unit> {
            blockAppsHintDialogContinuation = it
            showBlockAppsHintDialog()
        }
    }

    internal fun showBlockAppsHintDialog() {
        // Unlike the trial hint, the time is stored when the dialog is shown, not when it is
        // closed. The hint counts as seen even if the screen never reacts.
        setBlockAppsHintTimeUseCase.execute(System.currentTimeMillis())
        viewModelScope.launch {
            _actionsFlow.emit(Action.ShowBlockAppsHintDialog)
        }
    }

    fun onCloseClickedInBlockAppsDialog() {
        onBlockAppsHintDialogClosed()
    }

    fun onSelectClickedInBlockAppsDialog() {
        // open the apps selection screen
        router.navigateTo(Screens.appsBlocked(false))
        // Navigation happens first, and then the waiting load coroutine is released.
        onBlockAppsHintDialogClosed()
    }

    fun onLaterClickedInBlockAppsDialog() {
        onBlockAppsHintDialogClosed()
    }

    fun onBlockAppsDialogCancelled() {
        onBlockAppsHintDialogClosed()
    }

    private fun onBlockAppsHintDialogClosed() {
        // When the dialog was shown without a waiting coroutine, the safe call makes closing a
        // no-op.
        blockAppsHintDialogContinuation?.resume(Unit)
        blockAppsHintDialogContinuation = null
    }

    fun onWarningCloseClicked() {
        // Posting null clears the popup for observers; warningPopupType keeps its last value.
        _showWarningActionLiveEvent.value = null
    }

    fun onWarningActionClicked() {
        // When no popup has been shown since creation, the type is null and the else branch
        // ignores the click.
        when (warningPopupType) {
            WarningPopupType.NEED_PERMISSION -> {
                analytics.track("AccessNotificationTutorial_main")
                router.navigateTo(Screens.notificationAccess())
            }
            WarningPopupType.NEED_PREMIUM -> {
                analytics.track("Premium_main")
                router.newRootScreen(Screens.inAppPurchases())
            }
            else -> {}
        }
    }

    /**
     * Commands the screen must carry out. Some of them expect a reply through the matching
     * on...Result callback.
     */
    sealed class Action {
        class ShowMessage(val msg: String) : Action()
        object CheckShouldShowRequestPermissionRationale : Action()
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        object RequestPostNotificationPermission : Action()
        object ShowExplainPostNotificationPermissionDialog : Action()
        object OpenNotificationSectionInAppSettings : Action()
        object ShowTrialHintDialog : Action()
        object ShowBlockAppsHintDialog : Action()
    }

    /**
     * String resource ids for the warning text and its action button.
     */
    data class WarningPopup(
        @StringRes val hintTextResId: Int,
        @StringRes val actionTextResId: Int
    )

    /**
     * Decides where onWarningActionClicked navigates.
     */
    enum class WarningPopupType {
        NEED_PERMISSION,
        NEED_PREMIUM
    }
}
