package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.acceptprivacy.AcceptPrivacyFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Shared by the tests of the history, apps filter and hide ongoing screens.

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Runs the main looper (and lets background work go on) until [done] holds, or fails after 30 s. */
fun waitUntil(what: String = "condition", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * Starts MainActivity from its launcher intent, lets the splash route a new user, then opens
 * [screen] through the app's router, as the app's own buttons do.
 */
inline fun <reified T : Fragment> openScreen(screen: FragmentScreen): T {
    val activity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()
    val shown = { activity.supportFragmentManager.findFragmentById(R.id.vg_container) }
    waitUntil("first screen") { shown() is AcceptPrivacyFragment }
    koin<AppRouter>().navigateTo(screen)
    waitUntil(T::class.simpleName!!) { shown() is T }
    // Past the 1 s guard of the safe click listener (the looper clock starts near 0).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return shown() as T
}

/** Installs an app with a launcher activity, a label and (unless [icon] is false) an icon. */
fun installApp(pkg: String, label: String, system: Boolean = false, icon: Boolean = true) {
    val pm = RuntimeEnvironment.getApplication().packageManager
    val info = ApplicationInfo().apply {
        packageName = pkg
        nonLocalizedLabel = label
        flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
    }
    shadowOf(pm).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    if (icon) shadowOf(pm).setApplicationIcon(pkg, ColorDrawable(Color.BLUE))
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg)
    shadowOf(pm).addResolveInfoForIntent(launcher, ResolveInfo().apply {
        activityInfo = android.content.pm.ActivityInfo().apply {
            packageName = pkg; name = "$pkg.Main"; applicationInfo = info
        }
    })
}

/** Collects the intents sent on the app's local broadcast manager for [action]. */
fun localBroadcasts(action: String): List<Intent> {
    val received = mutableListOf<Intent>()
    LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        },
        IntentFilter(action)
    )
    return received
}
