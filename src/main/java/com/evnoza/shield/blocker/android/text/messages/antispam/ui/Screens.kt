/*
 * Lists the app's navigation destinations for the Cicerone router. Each function returns a
 * FragmentScreen or ActivityScreen whose lambda builds the fragment or Intent only when the router
 * creates the screen, so each navigation gets a fresh fragment. View models such as MainViewModel
 * pass these values to router calls like navigateTo, newRootScreen or newRootChain. Arguments are
 * captured by the lambda and forwarded to the fragment's newInstance factory. Debug destinations
 * sit in the nested Debug object.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui

import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.acceptprivacy.AcceptPrivacyFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked.AppsBlockedFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard.DashboardFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.DebugMenuFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.config.ConfigDebugMenuFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.environment.EnvironmentDebugMenuFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.locale.LocaleDebugMenuFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.hideongoingnotifications.HideOngoingNotificationsFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.access.NotificationAccessFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history.NotificationHistoryFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding.OnboardingFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.permissions.PermissionsFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.settings.SettingsFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.splash.SplashFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.websubscription.WebSubscriptionFragment

object Screens {
    fun splash() = FragmentScreen { SplashFragment() }
    /**
     * nextScreen is an optional string key handed unchanged to the fragment factory. It defaults
     * to null, and onboarding and webSubscription follow the same pattern.
     */
    fun acceptPrivacy(nextScreen: String? = null) =
        FragmentScreen { AcceptPrivacyFragment.newInstance(nextScreen) }

    fun onboarding(nextScreen: String? = null) =
        FragmentScreen { OnboardingFragment.newInstance(nextScreen) }

    fun dashboard() = FragmentScreen { DashboardFragment() }

    fun inAppPurchases() = FragmentScreen { InAppPurchasesFragment() }

    fun notificationAccess() = FragmentScreen { NotificationAccessFragment() }

    /**
     * Defaults to the Web type. MainViewModel gets this type because it calls notificationHistory
     * with no argument.
     */
    fun notificationHistory(
        type: NotificationType = NotificationType.Web
    ) =
        FragmentScreen { NotificationHistoryFragment.newInstance(type) }

    /**
     * fromHistory has no default, so every caller must state whether the blocked-apps screen is
     * reached from history.
     */
    fun appsBlocked(fromHistory: Boolean) =
        FragmentScreen { AppsBlockedFragment.newInstance(fromHistory) }

    fun hideOngoingNotifications() = FragmentScreen { HideOngoingNotificationsFragment() }

    fun settings() = FragmentScreen { SettingsFragment() }

    fun permissions() = FragmentScreen { PermissionsFragment() }

    fun webSubscription(nextScreen: String? = null) =
        FragmentScreen { WebSubscriptionFragment.newInstance(nextScreen) }

    /**
     * Uses the Android action string for the system notification-listener access page. It opens as
     * a separate activity, outside the app's fragment back stack.
     */
    fun notificationsSettings() = ActivityScreen {
        Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
    }

    /**
     * Wraps a caller-built Intent without changes, so the same Intent object is returned each time
     * the screen is created.
     */
    fun application(intent: Intent) = ActivityScreen { intent }

    /**
     * Debug destinations are grouped here, so callers reach them as Screens.Debug.menu(),
     * Screens.Debug.config() and so on.
     */
    object Debug {
        fun menu() = FragmentScreen { DebugMenuFragment() }

        fun environment() = FragmentScreen { EnvironmentDebugMenuFragment() }

        fun locale() = FragmentScreen { LocaleDebugMenuFragment() }

        fun config() = FragmentScreen { ConfigDebugMenuFragment() }
    }
}
