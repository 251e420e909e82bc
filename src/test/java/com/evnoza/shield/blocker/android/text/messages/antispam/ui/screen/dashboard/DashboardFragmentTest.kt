/*
 * Drives the dashboard through its protection switch, warning banner, notification-permission
 * explanation dialog and blocked counters. Each test first sets the state the screen reacts to:
 * listener access in the secure settings, the use mode and demo expiry in SettingsRepository, or
 * stored counts. It then opens the screen, taps views and waits on the stored settings or the
 * visible UI. The repository is looked up through Koin on each use, and Koin is stopped after
 * every test so the next test resolves its own objects.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.context
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.idle
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.services.NotificationManagerService
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.access.NotificationAccessFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history.NotificationHistoryFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.first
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

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    /**
     * Koin's context is global, so it is stopped after each test; without this, the repositories
     * one test resolves could carry into the next.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * A getter rather than a stored value, so each read resolves the repository from the Koin
     * context current at that moment.
     */
    private val settings get() = koin<SettingsRepository>()
    /**
     * Takes only the first value the protection flow emits and blocks the test thread for it, so
     * it gives the stored flag at call time rather than watching it.
     */
    private fun isProtected() = runBlocking { settings.isProtected().first() }

    // Set both ways: NotificationManagerCompat caches the last listener list it parsed (static, kept
    // across tests) and hands it out again while the setting is unset.
    private fun grantListenerAccess(granted: Boolean = true) {
        // Written through the Robolectric application's resolver, the same one the app under test
        // reads from.
        val app = RuntimeEnvironment.getApplication()
        // Granting stores the flattened component name of NotificationManagerService, the form
        // this setting lists; denying also writes a value, for the reason given above.
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners",
            if (granted) ComponentName(app, NotificationManagerService::class.java).flattenToString() else ""
        )
    }

    /** Opens the dashboard in [mode] (demo expiry [demoEnd]) and taps the protection switch on. */
    private fun switchOn(mode: UseModeType, demoEnd: Date?): DashboardFragment {
        // The screen opens before the mode and expiry are written, so those values are in place by
        // the time of the tap but not necessarily when the screen first draws.
        val (_, fragment) = open<DashboardFragment>(Screens.dashboard())
        // runBlocking makes both writes return before the switch is tapped.
        runBlocking {
            settings.setUseModeType(mode)
            settings.setDemoModeExpiredIn(demoEnd)
        }
        // The tap goes to the inner cb_on_off view of pvScanner, the part of the custom view that
        // takes the click.
        fragment.viewBinding.pvScanner.findViewById<View>(R.id.cb_on_off).performClick()
        return fragment
    }

    @Test
    fun protectionOnWithAccessInSubscriptionModeIsStored() {
        // With access granted in subscription mode the tap is accepted: the flag is stored, the
        // switch stays on and no banner shows.
        grantListenerAccess()
        // A subscriber with no (so an "expired") demo date still gets protection.
        val binding = switchOn(UseModeType.Subscription, null).viewBinding
        // The tapped state reads back before the screen answers it.
        assertTrue(binding.pvScanner.isChecked)
        // The stored flag and the switch are waited on separately, because the switch already
        // reads true from the tap before anything is stored.
        waitUntil("protection stored") { isProtected() }
        waitUntil("switch on") { binding.pvScanner.isChecked }
        assertFalse(binding.vgWarningGroup.isVisible)
    }

    @Test
    fun withoutAccessThePermissionBannerShowsAndLeadsToAccessScreen() {
        // Without listener access the tap is refused: the banner asks for access, nothing is
        // stored and the check box is back off.
        grantListenerAccess(granted = false)
        val fragment = switchOn(UseModeType.Subscription, null)
        val binding = fragment.viewBinding
        waitUntil("banner") { binding.vgWarningGroup.isVisible }
        assertEquals(fragment.getString(R.string.give_notification_access), binding.tvWarningText.text.toString())
        assertEquals(fragment.getString(R.string.give_access), binding.btnWarningAction.text.toString())
        assertFalse(isProtected())
        // Reads the inner CheckBox, the view that was tapped, rather than pvScanner's own state.
        assertFalse(binding.pvScanner.findViewById<CheckBox>(R.id.cb_on_off).isChecked)

        // The activity is taken before the tap because requireActivity throws once the fragment is
        // detached by the navigation that follows.
        val activity = fragment.requireActivity()
        binding.btnWarningAction.performClick()
        // The banner's action must lead to NotificationAccessFragment as the activity's current
        // screen.
        waitUntil("access screen") {
            activity.screen() is NotificationAccessFragment
        }
    }

    @Test
    fun expiredDemoShowsPremiumBannerAndProtectionStaysOff() {
        grantListenerAccess()
        // The demo expiry is one minute in the past (60,000 ms before now), so even with access
        // granted the banner offers premium and protection stays off.
        val fragment = switchOn(UseModeType.Demo, Date(System.currentTimeMillis() - 60_000))
        val binding = fragment.viewBinding
        waitUntil("banner") { binding.vgWarningGroup.isVisible }
        assertEquals(fragment.getString(R.string.protection_turn_off), binding.tvWarningText.text.toString())
        assertEquals(fragment.getString(R.string.get_premium_verb), binding.btnWarningAction.text.toString())
        assertFalse(isProtected())
        assertFalse(binding.pvScanner.isChecked)
    }

    @Test
    fun permissionExplanationDialogClosesOnlyThroughItsButtons() {
        // Notifications disabled plus a rationale allowed for POST_NOTIFICATIONS is the state in
        // which this test expects the dashboard to show its explanation dialog.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val (activity, _) = open<DashboardFragment>(Screens.dashboard())
        val fm = activity.supportFragmentManager
        // The dialog is found by its fragment tag, and its Dialog is taken only once the fragment
        // exists.
        waitUntil("explanation dialog") { fm.findFragmentByTag("NeedPermissionDialogFragment") != null }
        val dialog = (fm.findFragmentByTag("NeedPermissionDialogFragment") as DialogFragment).requireDialog()

        // Back leaves it open: only its buttons tell the dashboard the choice.
        dialog.onBackPressed()
        // idle(200) lets any work posted by the back press run before isShowing is checked.
        idle(200)
        assertTrue(dialog.isShowing)
        // The negative button removes the dialog fragment, so the tag lookup then returns null.
        dialog.findViewById<View>(R.id.btn_negative).performClick()
        waitUntil("dialog closed") { fm.findFragmentByTag("NeedPermissionDialogFragment") == null }
    }

    @Test
    fun countersShowStoredCountsAndOpenHistoryOnTheirTab() {
        // Application is stored as 7 and Web as 12 before the screen opens.
        runBlocking {
            settings.setBlockedNotificationsCount(NotificationType.Application, 7)
            settings.setBlockedNotificationsCount(NotificationType.Web, 12)
        }
        val (_, fragment) = open<DashboardFragment>(Screens.dashboard())
        val activity = fragment.requireActivity()
        val stat = fragment.viewBinding.svStat
        val spam = stat.findViewById<TextView>(R.id.tv_spamAmount)
        val notifications = stat.findViewById<TextView>(R.id.tv_notificationsAmount)
        // Counts are shown padded to three digits: Web 12 appears as "012" in tv_spamAmount and
        // Application 7 as "007" in tv_notificationsAmount, so the spam figure shows the Web
        // count.
        waitUntil("counts") { spam.text.toString() == "012" && notifications.text.toString() == "007" }

        // Tapping the spam figure opens history with its spam tab (cvSpam) checked.
        spam.performClick()
        waitUntil("spam history") { (activity.screen() as? NotificationHistoryFragment)?.viewBinding?.cvSpam?.isChecked == true }

        // The router's back returns to the dashboard.
        koin<AppRouter>().back()
        waitUntil("dashboard again") { activity.screen() is DashboardFragment }
        // Two seconds of idling let the returning dashboard settle before its blocked title is
        // tapped; that tap must open history on the blocked tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (activity.screen() as DashboardFragment).viewBinding.svStat.findViewById<View>(R.id.tv_notificationsTitle).performClick()
        waitUntil("blocked history") { (activity.screen() as? NotificationHistoryFragment)?.viewBinding?.cvBlocked?.isChecked == true }
    }
}
