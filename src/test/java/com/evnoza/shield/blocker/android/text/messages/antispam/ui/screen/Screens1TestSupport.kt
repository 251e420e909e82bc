package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps shared by the tests of issues 8 and 9 (accept privacy, onboarding, paywall, web subscription, settings). */
object Screens1TestSupport {

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Starts MainActivity from its launcher intent (or with [action]). */
    fun launch(action: String? = null): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        if (action != null) intent.action = action
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Starts the app and waits until the splash has routed. */
    fun launchPastSplash(): MainActivity = launch().also { activity ->
        waitUntil { activity.screen() != null && activity.screen()!!::class.simpleName != "SplashFragment" }
    }

    /** Starts the app, waits for the splash to route, then opens [screen] as the root through the app's router. */
    inline fun <reified T : Fragment> open(screen: FragmentScreen): Pair<MainActivity, T> {
        val activity = launchPastSplash()
        koin<AppRouter>().newRootScreen(screen)
        return activity to activity.waitFor<T>()
    }

    fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.vg_container)

    /** Runs the main looper (letting the view models' IO work finish) until [condition] holds. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        if (!condition()) throw AssertionError("timed out waiting for $what")
    }

    /** Lets the main looper and background work run for [ms]. */
    fun idle(ms: Long = 1_000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    inline fun <reified T : Fragment> MainActivity.waitFor(): T {
        waitUntil("${T::class.simpleName}, shown: ${screen()}") { screen() is T }
        // SafeClickListener drops clicks in the first second of the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return screen() as T
    }
}
