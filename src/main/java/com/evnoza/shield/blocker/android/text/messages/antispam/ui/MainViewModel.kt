package com.evnoza.shield.blocker.android.text.messages.antispam.ui

import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.launch

class MainViewModel(
    router: AppRouter,
    private val analytics: Analytics
) : BaseViewModel(router) {

    fun onOpenNotificationsHistoryClicked(scratch: Boolean) {
        viewModelScope.launch {
            analytics.track("HistoryOpen_push")
            // With scratch, the stack becomes dashboard then history, so Back lands on the
            // dashboard. Otherwise history is pushed onto the current stack.
            if (scratch) {
                router.newRootChain(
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
        // Clears the stack, so purchases becomes the only screen.
        router.newRootScreen(Screens.inAppPurchases())
    }

}
