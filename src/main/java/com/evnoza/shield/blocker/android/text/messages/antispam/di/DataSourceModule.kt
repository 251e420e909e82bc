/*
 * Registers the app's data layer with Koin. Settings, notifications, snooze notifications,
 * non-blocked, blocked and disabled applications, cache and web subscription each get a data
 * source and a repository, both bound to their interfaces, and a push repository stands alone.
 * Every binding is a single, so Koin builds each object on its first request and hands that same
 * instance to every later caller. Declaration order inside the block does not matter, because
 * resolution happens only when an instance is requested. Types resolved here but not declared in
 * this module, such as Context, WebSubscriptionService and ConfigManager, must come from another
 * module loaded into the same Koin start, or the first request fails at runtime.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import android.content.Context
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.RealBlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.local.BlockedApplicationsLocalDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.RealDisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.local.DisabledApplicationsLocalDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.NonBlockedApplicationsDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.RealNonBlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.local.NonBlockedApplicationsLocalDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepositoryImpl
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.local.CacheLocalDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notification_push.PushRepoImpl
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.RealNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.local.NotificationsLocalDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.RealSnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.local.SnoozeNotificationsLocalDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.RealSettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.local.SettingsLocalDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.RealWebSubscriptionRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.remote.WebSubscriptionRemoteDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.remote.WebSubscriptionService
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.repository.PushRepo
import org.koin.dsl.module

/**
 * Koin only uses this value once it is passed to the module list when Koin starts; until then none
 * of these definitions can be resolved.
 */
val dataSourceModule = module {
    // A bare get() takes its type from the constructor parameter it fills, so the argument's type
    // is set by the SettingsLocalDataSource signature rather than by this line.
    single<SettingsDataSource> { SettingsLocalDataSource(get()) }
    // single<SettingsRepository> registers the object under the interface only, so asking Koin for
    // RealSettingsRepository itself would find no definition.
    single<SettingsRepository> { RealSettingsRepository(get()) }

    // Each pair below follows the same pattern: the data source and the repository are singletons,
    // so every repository instance resolved through Koin shares one data source.
    single<NotificationsDataSource> { NotificationsLocalDataSource(get()) }
    single<NotificationsRepository> { RealNotificationsRepository(get()) }

    single<SnoozeNotificationsDataSource> { SnoozeNotificationsLocalDataSource(get()) }
    single<SnoozeNotificationsRepository> { RealSnoozeNotificationsRepository(get()) }

    single<NonBlockedApplicationsDataSource> { NonBlockedApplicationsLocalDataSource(get()) }
    single<NonBlockedApplicationsRepository> { RealNonBlockedApplicationsRepository(get()) }

    //BlockApplicationsRepo
    single<BlockedApplicationsDataSource> { BlockedApplicationsLocalDataSource(get()) }
    single<BlockedApplicationsRepository> { RealBlockedApplicationsRepository(get()) }

    single<DisabledApplicationsDataSource> { DisabledApplicationsLocalDataSource(get()) }
    single<DisabledApplicationsRepository> { RealDisabledApplicationsRepository(get()) }

    //Cache
    single<CacheDataSource> { CacheLocalDataSource(get()) }
    single<CacheRepository> { CacheRepositoryImpl(get()) }

    //WebSubscription
    single<WebSubscriptionDataSource> {
        // The explicit type arguments pick the bindings directly and must follow the constructor's
        // parameter order. SettingsRepository resolves to the singleton above, so this data source
        // and the settings feature share one settings repository instance.
        WebSubscriptionRemoteDataSource(
            get<WebSubscriptionService>(),
            get<ConfigManager>(),
            get<SettingsRepository>()
        )
    }
    // The repository is built only when first requested, and building it also creates the remote
    // data source together with its service, config and settings dependencies.
    single<WebSubscriptionRepository> { RealWebSubscriptionRepository(get()) }

    // Unlike the other bindings, PushRepoImpl needs no data source from this module, only a
    // Context, which has to be registered elsewhere.
    single<PushRepo> { PushRepoImpl(get<Context>()) }
}
