/*
 * Handles main-level user actions: a repeating check that expires demo mode or a subscription, and
 * two taps that log an analytics event and then navigate. Navigation goes through the router
 * inherited from BaseViewModel, with destinations built by Screens. The check interval comes from
 * ConfigManager.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui

import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.common.launchPeriodicAsync
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.ExpireDemoModeOrSubscriptionIfNeededUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class MainViewModel(
    router: AppRouter,
    private val analytics: Analytics,
    private val configManager: ConfigManager,
    private val expireDemoModeOrSubscriptionIfNeededUseCase: ExpireDemoModeOrSubscriptionIfNeededUseCase
) : BaseViewModel(router) {

    /**
     * Expires a finished demo or a lapsed subscription now, then again every
     * websub_checking_interval seconds while the app is open.
     */
    fun onCheckSettings() {
        // The remote value is in seconds and is read once per call, so a later config change only
        // affects checks started after it. For example, 300 becomes 300000 ms on the next line.
        val interval = configManager.getLong(Constants.RemoteConfig.Key.WEBSUB_CHECKING_INTERVAL)
        // The task is tied to viewModelScope, so it does not outlive this view model.
        viewModelScope.launchPeriodicAsync(TimeUnit.SECONDS.toMillis(interval)) {
            expireDemoModeOrSubscriptionIfNeededUseCase(NoParams)
        }
    }

    fun onOpenNotificationsHistoryClicked(scratch: Boolean) {
        // The analytics event is tracked before either navigation branch, so both paths log the
        // same event.
        viewModelScope.launch {
            analytics.track("HistoryOpen_push")
            // With scratch true, the back stack is replaced by dashboard then history, so Back
            // from history lands on the dashboard. Otherwise history is pushed on top of the
            // current screen. Both branches use the default Web notification type.
            if (scratch) {
                router.newRootChain(
                    AppRouter.AppFlow,
                    Screens.dashboard(),
                    Screens.notificationHistory()
                )
            } else {
                router.navigateTo(Screens.notificationHistory())
            }
        }
    }

    fun onOpenInAppClicked() {
        analytics.track("Premium_push")
        // Replaces the whole stack, so the purchases screen becomes the only root with nothing
        // beneath it.
        router.newRootScreen(Screens.inAppPurchases())
    }

}
