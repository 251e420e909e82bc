/*
 * Runs the onboarding screen. On creation it sets the notification mode to TurnProtection, tracks
 * the welcome analytics event and turns protection off. On the enable action it sends the user
 * either to the web subscription screen or to in-app purchases. Both use-case calls are launched
 * as coroutines in viewModelScope, so analytics and navigation go ahead without waiting for them.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter

import kotlinx.coroutines.launch

class OnboardingViewModel(
    router: AppRouter,
    private val nextScreen: String?,
    analytics: Analytics,
    setNotificationModeTypeUseCase: SetNotificationModeTypeUseCase,
    private val context: Context,
    private val setProtectionEnabledUseCase: SetProtectionEnabledUseCase,
    private val configManager: ConfigManager
) : BaseViewModel(router) {

    init {
        viewModelScope.launch {
            setNotificationModeTypeUseCase.invoke(NotificationModeType.TurnProtection)
        }

        analytics.track("Welcome_onboarding")
        // Called from init, so protection is switched off as soon as the view model is built.
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()
        viewModelScope.launch {
            setProtectionEnabledUseCase(false)
        }
    }

    fun onEnableClicked() {
        // Only the exact string web-subscription takes the web path. Null or any other value opens
        // in-app purchases through newRootScreen instead of navigateTo.
        if (nextScreen == "web-subscription") {
            this.router.navigateTo(Screens.webSubscription("dashboard"))
        } else {
            this.router.newRootScreen(Screens.inAppPurchases())
        }
    }

    fun onDebugMenuClicked() {
        this.router.navigateTo(Screens.Debug.menu())
    }

}
