package com.evnoza.shield.blocker.android.text.messages.antispam

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.websubserver.WebSubscriptionStubServer
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration
import java.util.Date
import kotlin.io.path.createTempDirectory
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Steps the tests share: the app's Koin graph, the main looper, MainActivity and its screens,
// installed apps, local broadcasts, stored notifications and the web-subscription server.

val context: Context get() = RuntimeEnvironment.getApplication()

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Runs the main looper (letting background work finish) until [condition] holds, or fails after 30 s. */
fun waitUntil(what: String = "condition", condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** Lets the main looper and background work run for [ms]. */
fun idle(ms: Long = 1_000) {
    val end = System.currentTimeMillis() + ms
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
}

/** Starts MainActivity from its launcher intent (or with [action]). */
fun launch(action: String? = null): MainActivity {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    if (action != null) intent.action = action
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** Starts the app and waits until the splash has routed. */
fun launchPastSplash(): MainActivity = launch().also { activity ->
    waitUntil("splash routed") { activity.screen() != null && activity.screen()!!::class.simpleName != "SplashFragment" }
}

/** Starts the app, lets the splash route, then opens [screen] through the app's router, as its own buttons do. */
inline fun <reified T : Fragment> open(screen: FragmentScreen): Pair<MainActivity, T> {
    val activity = launchPastSplash()
    koin<AppRouter>().navigateTo(screen)
    return activity to activity.waitFor<T>()
}

fun FragmentActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.vg_container)

/** Waits until a screen of type [T] shows its view. */
inline fun <reified T : Fragment> MainActivity.waitFor(): T {
    waitUntil("${T::class.simpleName}, shown: ${screen()}") { screen() is T && screen()?.view != null }
    // The safe click listeners drop clicks in the first second of the looper clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return screen() as T
}

/** Installs an app with a launcher activity, a label and (unless [icon] is false) an icon. */
fun installApp(pkg: String, label: String = pkg, system: Boolean = false, icon: Boolean = true) {
    val pm = shadowOf(context.packageManager)
    val info = ApplicationInfo().apply {
        packageName = pkg
        nonLocalizedLabel = label
        flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
    }
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    if (icon) pm.setApplicationIcon(pkg, BitmapDrawable(context.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg)
    pm.addResolveInfoForIntent(launcher, ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info }
    })
}

/** Collects the intents sent on the app's local broadcast manager for [action]. */
fun localBroadcasts(action: String): List<Intent> {
    val received = mutableListOf<Intent>()
    LocalBroadcastManager.getInstance(context).registerReceiver(
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        },
        IntentFilter(action)
    )
    return received
}

fun userNotification(pkg: String, type: NotificationType, key: String = pkg, createdAt: Date = Date()) =
    UserNotification(pkg, key, "group", type, createdAt, "title $key", null, "text $key", null, null)

const val ACTIVE = "active@example.com"
const val EXPIRED = "expired@example.com"

/**
 * Starts the web-subscription stub server on a free port, knowing [ACTIVE] and [EXPIRED], and
 * points remote config's checking endpoints at it.
 */
fun startSubscriptionServer(): HttpServer {
    val dir = createTempDirectory().toFile()
    val data = File(dir, "subscriptions.properties").apply {
        writeText(
            "$ACTIVE = true, Active, false, 2026-01-01 10:00:00, 2027-03-01 10:00:00,\n" +
                "$EXPIRED = false, Expired, false, 2025-01-01 10:00:00, , 2025-06-01 10:00:00\n"
        )
    }
    val server = WebSubscriptionStubServer.start(0, data)
    val url = "http://127.0.0.1:${server.address.port}/check"
    val config = File(dir, "remote-config.properties").apply {
        writeText("websub_checking_endpoint=$url\nwebsub_checking_endpoint_dev=$url\n")
    }
    System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
    return server
}

fun stopSubscriptionServer(server: HttpServer) {
    System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    runCatching { server.stop(0) }
}
