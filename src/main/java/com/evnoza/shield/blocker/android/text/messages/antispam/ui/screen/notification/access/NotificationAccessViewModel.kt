/*
 * Handles the notification-access screen's settings tap. It logs an event, opens the notification
 * settings screen and then an overlay activity. After 500 ms it logs a second event and leaves
 * this screen through onBackPressed.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.access

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.overlay.notificationaccess.NotificationAccessOverlayActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationAccessViewModel(router: AppRouter, private val analytics: Analytics) : BaseViewModel(router) {

    fun onSettingsClicked() {
        analytics.track("AccessNotification_main")
        router.navigateTo(Screens.notificationsSettings())
        // The overlay starts after the settings screen, so it shows on top of it as a guide.
        router.navigateTo(ActivityScreen { Intent(it, NotificationAccessOverlayActivity::class.java) })

        // This runs in viewModelScope, so if the view model is cleared before the 500 ms pass, the
        // second event is not logged and onBackPressed is not called.
        viewModelScope.launch {
            delay(500)
            analytics.track("AccessNotificationOn_main")
            onBackPressed()
        }
    }

}
