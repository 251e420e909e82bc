/*
 * Hosts the app's screens in one activity: a Cicerone navigator swaps fragments into the container
 * with fade animations, but only while the activity is resumed. On a fresh start, the launch
 * intent is checked for two custom actions, and if neither matches, the splash screen becomes the
 * root. Every creation also broadcasts a notification-refresh action locally, tries to start the
 * notification foreground service, and pads the root for system bars and keyboard. The install
 * guid, when available, becomes the analytics user id.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.doOnApplyWindowInsets
import com.evnoza.shield.blocker.android.text.messages.antispam.common.hideKeyboard
import com.evnoza.shield.blocker.android.text.messages.antispam.common.updatePadding
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ads.HasAdsInitialization
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.ActivityMainBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.services.NotificationForegroundService
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.helper.language.LocaleHelper
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : AppCompatActivity(R.layout.activity_main), HasAdsInitialization {
    private val viewModel: MainViewModel by viewModel()
    private val navigatorHolder: NavigatorHolder by inject()
    private val router: AppRouter by inject()
    private val broadcastManager by inject<LocalBroadcastManager>()
    private val analytics: Analytics by inject()
    private val tracker: Tracker by inject()
    private val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)

    private val navigator =
        object : AppNavigator(this, R.id.vg_container) {
            // Fragment transactions committed by super run asynchronously, so they are forced
            // through here, leaving the new fragment in place before the keyboard is hidden after
            // each batch of commands.
            override fun applyCommands(commands: Array<out Command>) {
                super.applyCommands(commands)
                supportFragmentManager.executePendingTransactions()
                hideKeyboard(this@MainActivity)
            }

            override fun setupFragmentTransaction(
                screen: FragmentScreen,
                fragmentTransaction: FragmentTransaction,
                currentFragment: Fragment?,
                nextFragment: Fragment,
            ) {
                // Animations apply only to operations added after this call, so it must come
                // before super adds or replaces the fragment.
                fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                )
                super.setupFragmentTransaction(
                    screen,
                    fragmentTransaction,
                    currentFragment,
                    nextFragment,
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because the layout given to the constructor is inflated there
        // and must pick up this theme.
        setTheme(R.style.Theme_PushBlocked)
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh start; on recreation the fragment manager restores the
        // stack, so no root screen is set.
        if (savedInstanceState == null) {
            if (onHandleIntent(intent, isNeedToCheckSettings = true)) {
                // The guid may be null here, in which case the analytics id is not set on this
                // path.
                tracker.getInstallGuid()?.let(::onInstallGuidReady)
            } else {
                router.newRootScreen(Screens.splash())
            }
        } else {
            tracker.getInstallGuid()?.let(::onInstallGuidReady)
        }
        broadcastManager.sendBroadcast(Intent().apply {
            action = "com.evnoza.shield.blocker.android.text.messages.antispam.refresh.notifications"
        })
        // Drawing edge to edge makes the insets listener below responsible for keeping content
        // clear of the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A failed service start is only logged, so activity creation still finishes.
        try {
            ContextCompat.startForegroundService(
                this,
                Intent(this, NotificationForegroundService::class.java)
            )
        } catch (exception: Exception) {
            Timber.e(exception)
        }
        // The combined type gives the larger inset per side: a 48px nav bar with the keyboard
        // closed gives 48 extra bottom padding, and an 800px keyboard gives 800. The returned
        // insets zero the bottom so child views do not pad it again.
        binding.root.doOnApplyWindowInsets { view, insets, initialPadding ->
            val insetsType =
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            val typeInsets = insets.getInsets(insetsType)
            view.updatePadding(
                bottom = initialPadding.bottom + typeInsets.bottom,
            )
            WindowInsetsCompat.Builder()
                .setInsets(
                    insetsType,
                    Insets.of(typeInsets.left, typeInsets.top, typeInsets.right, 0)
                )
                .build()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    /**
     * Later intents skip the settings check and ignore the result, so an unknown action leaves the
     * current screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onHandleIntent(intent, isNeedToCheckSettings = false)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Cicerone's holder buffers commands while no navigator is set and replays them once it is
        // attached here.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * Returns true only for the two known actions. The settings check runs before the null check,
     * so it happens even without an intent.
     */
    private fun onHandleIntent(intent: Intent?, isNeedToCheckSettings: Boolean): Boolean {
        if (isNeedToCheckSettings) viewModel.onCheckSettings()
        if (intent == null) return false
        when (intent.action) {
            "com.evnoza.shield.blocker.android.text.messages.antispam.open.ipp" -> {
                viewModel.onOpenInAppClicked()
                return true
            }
            "com.evnoza.shield.blocker.android.text.messages.antispam.open.notifications.history" -> {
                // The flag tells the view model whether this came from a cold start or from
                // onNewIntent.
                viewModel.onOpenNotificationsHistoryClicked(isNeedToCheckSettings)
                return true
            }
        }
        return false
    }

    override fun onInstallGuidReady(installGuid: String) {
        analytics.setUserId(installGuid)
    }
}
