/*
 * Builds a Koin module that registers the app's use cases as singletons, grouped by feature:
 * blocked and disabled applications, stored notifications, auto start, the pending intent cache,
 * history period and protection status. Each get() is resolved by Koin from the matching
 * constructor parameter's type when that use case is first requested. Those dependencies must
 * therefore be declared in some module loaded into the same Koin context. The order of
 * declarations inside the block does not affect resolution.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.GetUserApplicationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.IsNotificationCanBeBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.RemoveUserApplicationFromBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.AddApplicationToDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.RemoveApplicationFromDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.IsAutoStartEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.SetAutoStartEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod.GetHistoryStoragePeriodUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod.SetHistoryStoragePeriodUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.AddPendingIntentToCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.GetPendingIntentUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.RemovePendingIntentToCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.CleanupOldestUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationsByTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.IsProtectionEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.SetProtectionEnabledUseCase
import org.koin.dsl.module

/**
 * Definitions are collected when this value is built, but a single is only constructed on first
 * request and then reused for every later injection.
 */
val useCaseModule = module {

    /** Blocked application filters use cases */

    single { GetUserApplicationsUseCase(get(), get(), get()) }
    single { AddUserApplicationToBlockedUseCase(get()) }
    single { RemoveUserApplicationFromBlockedUseCase(get()) }
    // The number of get() calls has to match the constructor's parameters, which the compiler
    // checks. A type with no binding fails only at runtime, when Koin tries to resolve it.
    single { IsNotificationCanBeBlockedUseCase(get(), get()) }

    /** Disabled applications filter */

    single { AddApplicationToDisabledUseCase(get()) }
    // Add and Remove each take a single dependency, resolved separately for each use case.
    single { RemoveApplicationFromDisabledUseCase(get()) }

    /** Notifications use case */

    single { GetUserNotificationsUseCase(get(), get()) }
    single { AddUserNotificationsToStoreUseCase(get()) }
    // Takes two dependencies, resolved by type like the rest, so two parameters of the same type
    // would receive the same binding.
    single { CleanupOldestUserNotificationsUseCase(get(), get()) }
    single { RemoveUserNotificationUseCase(get()) }
    // The removing period is the history storage period, registered below.
    single { RemoveUserNotificationsByTypeUseCase(get()) }

    /** Auto start option use cases */

    single { SetAutoStartEnabledUseCase(get()) }
    single { IsAutoStartEnabledUseCase(get()) }

    /** Pending intent use cases */

    single { AddPendingIntentToCacheUseCase(get()) }
    single { RemovePendingIntentToCacheUseCase(get()) }
    // These three pending intent use cases each get their dependency by type from Koin.
    single { GetPendingIntentUseCase(get()) }

    /** History period use cases */

    single { SetHistoryStoragePeriodUseCase(get()) }
    single { GetHistoryStoragePeriodUseCase(get()) }

    /** Protection status use cases */

    single { SetProtectionEnabledUseCase(get()) }
    // The last explicit registration. The call below hands this Module receiver to
    // UseCaseModuleDefinition.
    single { IsProtectionEnabledUseCase(get()) }

    /** Every other use case the services and view models inject */

    UseCaseModuleDefinition(this)
}
