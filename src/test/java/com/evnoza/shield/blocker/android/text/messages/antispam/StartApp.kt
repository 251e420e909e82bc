package com.evnoza.shield.blocker.android.text.messages.antispam

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.splash.SplashFragment
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): not a test of the default run (surefire picks only *Test classes).
 * Run: mvn -q -o test -Dtest=StartApp
 * Starts App from the manifest and MainActivity from its launcher intent, runs the main looper,
 * prints each screen shown (splash, then the one it routes to) with its visible texts and writes
 * a PNG of the window for each (target/start-app/, or -Dstartapp.out=DIR).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        println("App: ${app.javaClass.name}, launcher intent: $launch")
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val out = File(System.getProperty("startapp.out") ?: "target/start-app").apply { mkdirs() }

        var shown: Fragment? = null
        var count = 0
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline && count < 2) {
            val current = activity.screen()
            if (current != null && current !== shown && current.view != null) {
                // Only the main looper's clock moves here, so the screen finishes its fade-in
                // (R.anim.fade_in) while the background work that would leave it waits.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                shown = current
                count++
                val root = activity.window.decorView
                println("Screen ${count}: ${current.javaClass.simpleName}")
                visibleTexts(root).forEach { println("  \"$it\"") }
                val png = File(out, "$count-${current.javaClass.simpleName}.png")
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("  PNG: ${png.absolutePath}")
                if (current !is SplashFragment) break
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        if (shown == null) println("No screen was shown within 60 s")
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
