package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.access

import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationAccessViewModel(router: AppRouter, private val analytics: Analytics) : BaseViewModel(router) {

    fun onSettingsClicked() {
        analytics.track("AccessNotification_main")
        router.navigateTo(Screens.notificationsSettings())

        // This runs in viewModelScope, so it is dropped if the view model is cleared within 500
        // ms. Otherwise this screen is closed behind the settings screen.
        viewModelScope.launch {
            delay(500)
            analytics.track("AccessNotificationOn_main")
            onBackPressed()
        }
    }

}
