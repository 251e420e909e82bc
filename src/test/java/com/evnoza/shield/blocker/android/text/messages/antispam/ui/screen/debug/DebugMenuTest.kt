/*
 * Covers the hidden debug menu: unlocking it from the dashboard logo with a code, saving an
 * environment, listing remote config keys and clearing all data. Each test reaches its screen
 * either through a real launch of MainActivity or by opening the debug screen directly. It then
 * checks stored settings, shared preferences, the database file, or the MainActivity intent
 * started as the activity finishes. tearDown resets the static App.isDebugMenuActivated flag and
 * the JVM-wide remoteconfig.file property, both of which outlive a single test, and stops Koin.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evnoza.shield.blocker.android.text.messages.antispam.App
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.AppDb
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetDemoModeExpiredInUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.SetPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.idle
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.launch
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.AppConfigItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard.DashboardFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.config.ConfigDebugMenuFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.config.adapter.ConfigDebugMenuAdapter
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.debug.environment.EnvironmentDebugMenuFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.waitFor
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {

    /**
     * The Robolectric application, used to read the same shared preferences and database paths the
     * app writes to.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The flag is static on App, so an unlocked menu would otherwise carry into the next test.
        App.isDebugMenuActivated = false
        System.clearProperty("remoteconfig.file")
        stopKoin()
    }

    /**
     * Searches depth first for the first EditText under view and returns null if there is none;
     * the dialog's input field is reached this way without knowing its id.
     */
    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tenQuickTapsOnTheDashboardLogoAskThePasswordAnd428OpensTheMenu() {
        // Privacy accepted, demo mode and its expiry are stored before launch, the state in which
        // this test expects launch to end on DashboardFragment.
        runBlocking {
            koin<SetPrivacyAcceptedUseCase>()(true)
            koin<SetUseModeTypeUseCase>()(UseModeType.Demo)
            koin<SetDemoModeExpiredInUseCase>()(NoParams)
        }
        val activity = launch()
        val logo = activity.waitFor<DashboardFragment>().requireView().findViewById<View>(R.id.iv_logo)

        // One attempt: eleven taps on the logo in a row, then the code is typed into the latest
        // dialog and confirmed; idle(10) lets the outcome run before the checks.
        fun answer(code: String) {
            repeat(11) { logo.performClick() }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            editText(dialog.window!!.decorView)!!.setText(code)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle(10)
        }

        // A wrong code leaves the dashboard in place and the flag false.
        answer("123")
        assertTrue(activity.screen() is DashboardFragment)
        assertFalse(App.isDebugMenuActivated)

        // The accepted code opens DebugMenuFragment and sets the flag.
        answer("428")
        activity.waitFor<DebugMenuFragment>()
        assertTrue(App.isDebugMenuActivated)
    }

    @Test
    fun environmentSaveStoresDevelopmentClearsTrackerDataAndRestarts() {
        // The tracker's preferences are waited on until they hold data, so the later emptiness
        // check shows they were cleared rather than never written.
        val tracker = app.getSharedPreferences("com.apperito.tracker", Context.MODE_PRIVATE)
        waitUntil("tracker install guid") { tracker.all.isNotEmpty() }
        val (activity, screen) = open<EnvironmentDebugMenuFragment>(Screens.Debug.environment())

        with(screen.viewBinding) {
            // The spinner position is the index of Development in Environment.values(), so the
            // selection follows the enum's declaration order.
            spEnvironments.setSelection(Environment.values().indexOf(Environment.Development))
            btnSave.performClick()
        }

        // Saving finishes the activity; after that, the stored environment, the emptied tracker
        // preferences and the relaunch of MainActivity are checked.
        waitUntil("restart") { activity.isFinishing }
        assertEquals(Environment.Development, koin<SettingsRepository>().getEnvironment())
        assertTrue(tracker.all.isEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun configScreenListsEveryDefaultKeyWithItsCurrentValue() {
        // A properties file setting one_sub to month is written and marked for deletion on exit,
        // and its path is put in remoteconfig.file before fetch runs.
        val remote = File.createTempFile("remote-config", ".properties").apply {
            writeText("one_sub=month\n")
            deleteOnExit()
        }
        System.setProperty("remoteconfig.file", remote.path)
        runBlocking { koin<ConfigManager>().fetch() }

        val (_, screen) = open<ConfigDebugMenuFragment>(Screens.Debug.config())
        // Rows come from the adapter's current list rather than from views, so rows that are off
        // screen are counted too.
        val rows = (screen.viewBinding.rvList.adapter as ConfigDebugMenuAdapter).currentList

        val defaults = DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults)
        // Keys must equal the defaults XML keys in the same order; one_sub must show the file's
        // value while month_id keeps its default.
        assertEquals(defaults.keys.toList(), rows.map { it.key })
        assertTrue(AppConfigItem("one_sub", "month") in rows)
        assertTrue(AppConfigItem("month_id", defaults.getValue("month_id")) in rows)
    }

    @Test
    fun clearDataEmptiesSettingsAndTheDatabaseThenRestarts() {
        // Accepting privacy writes to the settings preferences and opening the writable database
        // creates app-db, so both exist before the clear.
        runBlocking { koin<SetPrivacyAcceptedUseCase>()(true) }
        koin<AppDb>().openHelper.writableDatabase
        val settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        assertTrue(settings.all.isNotEmpty())
        assertTrue(app.getDatabasePath("app-db").exists())

        val (activity, screen) = open<DebugMenuFragment>(Screens.Debug.menu())
        screen.viewBinding.btnClearData.performClick()

        // Clear data must finish the activity with the settings preferences empty and app-db
        // deleted, and start MainActivity again.
        waitUntil("restart") { activity.isFinishing }
        assertTrue(settings.all.isEmpty())
        assertFalse(app.getDatabasePath("app-db").exists())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
