package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.settings

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.evnoza.shield.blocker.android.text.messages.antispam.ACTIVE
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.SetWebSubscriptionEmailUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.idle
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.startSubscriptionServer
import com.evnoza.shield.blocker.android.text.messages.antispam.stopSubscriptionServer
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.waitFor
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = startSubscriptionServer()
    }

    @After
    fun tearDown() {
        stopSubscriptionServer(server)
        stopKoin()
    }

    @Test
    fun showsTheStoredWebSubscriptionInPlaceOfItsEntry() {
        val (activity, settings) = open<SettingsFragment>(Screens.settings())
        assertEquals(View.VISIBLE, settings.viewBinding.btnWebSubscription.visibility)
        assertEquals(View.GONE, settings.viewBinding.swsvWebsub.visibility)

        runBlocking { koin<SetWebSubscriptionEmailUseCase>()(ACTIVE) }
        koin<AppRouter>().newRootScreen(Screens.settings())
        val again = activity.waitFor<SettingsFragment>()
        val websub = again.viewBinding.swsvWebsub
        fun text(id: Int) = websub.findViewById<TextView>(id).text.toString()
        waitUntil("status from the server") { text(R.id.tv_premiumValue) == "Active" }
        assertEquals(View.GONE, again.viewBinding.btnWebSubscription.visibility)
        assertEquals(View.VISIBLE, websub.visibility)
        assertEquals(ACTIVE, text(R.id.tv_emailValue))
        val renew = text(R.id.tv_renewDate)
        assertTrue(renew, renew.startsWith("Renews on") && renew.contains("2027"))

        // Tapping the email copies it; Manage opens the management page for that email.
        websub.findViewById<TextView>(R.id.tv_emailValue).performClick()
        idle(100)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(ACTIVE, clipboard.primaryClip!!.getItemAt(0).text.toString())
        websub.findViewById<TextView>(R.id.tv_manage).performClick()
        idle(100)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("active%40example.com"))
    }
}
