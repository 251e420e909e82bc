/*
 * Registers each screen's view model with Koin and builds it from constructor dependencies that
 * the container resolves by type. Some definitions also read a value that the caller supplies
 * through the parameters holder. Three of them accept a missing String as null, and two require a
 * value and fail without it. A view model is built only when a screen first asks for it, so a
 * missing dependency shows up at that request rather than at startup.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.acceptprivacy.AcceptPrivacyViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked.AppsBlockedViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard.DashboardViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.DebugMenuViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.config.ConfigDebugMenuViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.environment.EnvironmentDebugMenuViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.locale.LocaleDebugMenuViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.hideongoingnotifications.HideOngoingNotificationsViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.inapp.InAppPurchasesViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.access.NotificationAccessViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history.NotificationHistoryViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.onboarding.OnboardingViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.overlay.notificationaccess.NotificationAccessOverlayViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.permissions.PermissionsViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.settings.SettingsViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.splash.SplashViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.websubscription.WebSubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every view model a screen gets with viewModel(). Screens that pass parametersOf(..) get their
 * value as the matching constructor argument: nextScreen, the history type or fromHistory.
 */
val viewModelModule = module {

    // Each get() resolves the type of the constructor parameter in its position. Adding or
    // removing a constructor parameter means adding or removing a get() here, or the module fails
    // to compile.
    viewModel { MainViewModel(get(), get(), get(), get()) }

    // When several constructor parameters share a type, each of their get() calls returns whatever
    // that type resolves to. The type picks the instance, not the position.
    viewModel { SplashViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // getOrNull<String>() takes the first String among the passed parameters. It yields null when
    // the screen passes none, so opening this screen without parametersOf is allowed.
    viewModel { params -> AcceptPrivacyViewModel(get(), params.getOrNull<String>(), get(), get()) }

    viewModel { params -> OnboardingViewModel(get(), params.getOrNull<String>(), get(), get(), get(), get(), get()) }

    viewModel { InAppPurchasesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // Here the optional String is the third constructor argument. getOrNull matches it by type, so
    // its position inside parametersOf does not matter.
    viewModel { params -> WebSubscriptionViewModel(get(), get(), params.getOrNull<String>(), get(), get(), get(), get(), get()) }

    viewModel {
        DashboardViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get()
        )
    }

    // params.get() infers its type from the second constructor parameter and throws if the caller
    // passed no value of that type. This screen must therefore be opened with parametersOf.
    viewModel { params -> NotificationHistoryViewModel(get(), params.get(), get(), get(), get(), get(), get(), get(), get()) }

    // Like the history screen, this one throws on creation unless the caller passes a value of the
    // second parameter's type.
    viewModel { params -> AppsBlockedViewModel(get(), params.get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { HideOngoingNotificationsViewModel(get(), get(), get(), get(), get(), get()) }

    viewModel { SettingsViewModel(get(), get(), get(), get(), get()) }

    viewModel { PermissionsViewModel(get(), get(), get(), get(), get()) }

    viewModel { NotificationAccessViewModel(get(), get()) }

    viewModel { NotificationAccessOverlayViewModel(get()) }

    viewModel { DebugMenuViewModel(get(), get(), get()) }

    viewModel { EnvironmentDebugMenuViewModel(get(), get(), get(), get(), get()) }

    viewModel { ConfigDebugMenuViewModel(get(), get(), get()) }

    viewModel { LocaleDebugMenuViewModel(get()) }
}
