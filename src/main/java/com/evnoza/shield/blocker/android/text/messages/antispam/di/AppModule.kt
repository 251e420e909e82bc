/*
 * Registers the app-wide singletons in a Koin module: a shared coroutine scope, tracking, JSON
 * parsing, remote config, Android system services, billing, review, analytics and navigation. Each
 * `single` is built lazily on first request and then reused, and `get()` pulls other bindings, so
 * the `ConfigManager` shares the same `Tracker`, `Gson` and `FirebaseRemoteConfig` given to
 * everyone else.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.redmadrobot.mapmemory.MapMemory
import com.evnoza.shield.blocker.android.text.messages.antispam.App
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.AppAnalytics
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.FirebaseAnalytics as AppFirebaseAnalytics
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.TrackerImpl
import com.evnoza.shield.blocker.android.text.messages.antispam.data.billing.BillingClientWrapper
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.review.ReviewManager
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.review.ReviewManagerImpl
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

/**
 * Qualifier that keeps the app-wide scope apart from any other `CoroutineScope` binding.
 */
const val TAG_APP_SCOPE = "APP_SCOPE"

internal val appModule = module {

    // `SupervisorJob` stops one failed child coroutine from cancelling its siblings; children
    // start on the main thread unless they switch dispatchers.
    single(named(TAG_APP_SCOPE)) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    // `bind` lets callers request either `TrackerImpl` or the `Tracker` interface and get the same
    // instance.
    single {
        TrackerImpl(
            context = get(),
            scope = get(named(TAG_APP_SCOPE)),
            settingsRepository = get()
        )
    } bind Tracker::class

    single {
        // `LONG_OR_DOUBLE` turns untyped JSON numbers into `Long` when integral and `Double`
        // otherwise, so 5 becomes `5L` and 5.5 becomes `5.5`.
        GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create()
    }

    single {
        ConfigManager(
            tracker = get(),
            firebaseRemoteConfig = get(),
            gson = get(),
        )
    }

    single { get<Context>().packageManager }

    single { androidContext().resources }

    single { get<Context>().getSharedPreferences("settings", Context.MODE_PRIVATE) }

    single { BillingClientWrapper(androidContext()) }

    single { LocalBroadcastManager.getInstance(androidContext()) }

    single { MapMemory() }

    single<ReviewManager> { ReviewManagerImpl(ReviewManagerFactory.create(androidContext()), get()) }

    single<Analytics> { AppAnalytics(listOf(AppFirebaseAnalytics(FirebaseAnalytics.getInstance(get())))) }

    // Neither async call is awaited, and the XML defaults serve reads until a fetch succeeds. The
    // fetch interval is 10 s in debug and 43200 s (12 h) otherwise.
    single {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds =
                        if (App.isDebug) 10L else TimeUnit.HOURS.toSeconds(12)
                }
            )
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    // `Router` and `NavigatorHolder` below both come from this one `Cicerone`, so router commands
    // reach whatever navigator is set on the holder.
    single { Cicerone.create() }

    single<Router> { get<Cicerone<Router>>().router }

    single<NavigatorHolder> { get<Cicerone<Router>>().getNavigatorHolder() }

    single { AppRouter(get()) }
}
