/*
 * Sets up the application when its process starts: it forces the light theme, starts Koin with six
 * modules, initializes ThreeTen and then initializes the tracker. Only in the process named after
 * the package does it also migrate shared preferences and create notification channels. tracker
 * and pushRepo resolve lazily from the Koin scope, so startKoin must run before either is first
 * read. Android calls attachBaseContext before onCreate, so the base context is already replaced
 * by LocaleHelper.wrap's result.
 */
@file:OptIn(KoinInternalApi::class)

package com.evnoza.shield.blocker.android.text.messages.antispam

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.jakewharton.threetenabp.AndroidThreeTen
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.data.preferences.SharedPrefsMigrationHelper
import com.evnoza.shield.blocker.android.text.messages.antispam.di.appModule
import com.evnoza.shield.blocker.android.text.messages.antispam.di.dataSourceModule
import com.evnoza.shield.blocker.android.text.messages.antispam.di.dbModule
import com.evnoza.shield.blocker.android.text.messages.antispam.di.networkModule
import com.evnoza.shield.blocker.android.text.messages.antispam.di.useCaseModule
import com.evnoza.shield.blocker.android.text.messages.antispam.di.viewModelModule
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.repository.PushRepo
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.helper.language.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import timber.log.Timber

class App : Application() {
    companion object {
        var isDebugMenuActivated = false

        val isDebug: Boolean
            get() = false

        /**
         * Finds the running process whose pid equals this one. It returns null if the service is
         * missing, the list is null or no pid matches.
         */
        fun Context.getProcessName(): String? {
            val processId = Process.myPid()
            return ContextCompat.getSystemService(this, ActivityManager::class.java)
                ?.run { runningAppProcesses }
                ?.find { it.pid == processId }
                ?.processName
        }
    }

    /**
     * Resolved from Koin on first access, so reading it before startKoin fails. SYNCHRONIZED makes
     * concurrent first reads resolve only once.
     */
    private val tracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<Tracker>() }
    private val pushRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<PushRepo>() }

    override fun onCreate() {
        super.onCreate()
        // Forces the light theme regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        startKoin {
            androidContext(this@App)
            // isDebug is fixed to false, so Koin logging is set to NONE.
            printLogger(if (isDebug) Level.DEBUG else Level.NONE)
            modules(
                listOf(
                    appModule,
                    networkModule,
                    useCaseModule,
                    dbModule,
                    dataSourceModule,
                    viewModelModule
                )
            )
        }

        AndroidThreeTen.init(this)

        if (isDebug == true) {
            Timber.plant(Timber.DebugTree())
        }

        // Skipped in secondary processes and when getProcessName returns null.
        doOnMainProcess {
            doPreferencesMigration()
            // Notification channels exist only from API 26 (O) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pushRepo.createNotificationChannels()
            }
        }

        // Runs in every process, after startKoin so the lazy lookup can succeed.
        tracker.initialize(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrap(base))
    }

    private fun doOnMainProcess(block: () -> Unit) {
        if (this.getProcessName() == packageName) block()
    }

    /**
     * Runs the shared preferences migration in the app scope on the IO dispatcher.
     */
    private fun doPreferencesMigration() {
        // The preferences are resolved on the calling thread, but the migration runs on the IO
        // dispatcher in the APP_SCOPE scope, so onCreate does not wait for it to finish.
        val preferences: SharedPreferences = getKoinScope().get()
        getKoinScope().get<CoroutineScope>(named("APP_SCOPE")).launch(Dispatchers.IO) {
            SharedPrefsMigrationHelper.migrate(preferences)
        }
    }
}
