/*
 * Runs NotificationForegroundService under Robolectric and checks the ongoing notification it
 * posts as id 1000. The tests cover which layout it uses for each notification mode, what its
 * count shows and where its buttons lead. Layouts change asynchronously after settings change, so
 * each check polls the notification manager's shadow with waitUntil until the expected layout id
 * appears. A click inflates the notification's RemoteViews into a real view and clicks it.
 * Robolectric then records the started activity or service intent for the test to read.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.services

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.context
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.installApp
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.userNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationForegroundServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A getter rather than a stored value, so every read fetches the shadow for the current
     * context.
     */
    private val notificationManager get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /** Inflates the ongoing notification's content and clicks one of its buttons. */
    private fun click(buttonId: Int) {
        // Re-reads notification 1000 at each click, so it acts on the version showing at that
        // moment. It throws if no notification with that id exists.
        val view = notificationManager.getNotification(1000).contentView.apply(context, FrameLayout(context))
        view.findViewById<View>(buttonId).performClick()
    }

    private fun storedCount() = runBlocking {
        NotificationType.values().sumOf {
            // Sums the first emitted list for every notification type. A failed result counts as
            // zero.
            GetUserNotificationsUseCase.Params(it).let { p -> koin<GetUserNotificationsUseCase>()(p).first().getOrElse(emptyList()).size }
        }
    }

    @Test
    fun `general mode shows the count, View opens history and Clean empties it`() {
        installApp("com.blocked")
        installApp("com.android.chrome")
        runBlocking {
            koin<SettingsRepository>().setNotificationModeType(NotificationModeType.General)
            // Two stored notifications of different types, so the count of 2 below spans both
            // types, not just one.
            koin<AddUserNotificationsToStoreUseCase>()(
                listOf(userNotification("com.blocked", NotificationType.Application), userNotification("com.android.chrome", NotificationType.Web))
            )
        }
        val controller = Robolectric.buildService(NotificationForegroundService::class.java).create()
        // The service must go foreground during create() with the same id that click() and the
        // waits read.
        assertEquals(1000, shadowOf(controller.get()).lastForegroundNotificationId)

        // The layout is set after the stored settings are read, so the test polls until the
        // general layout replaces whatever showed first.
        waitUntil { notificationManager.getNotification(1000)?.contentView?.layoutId == R.layout.layout_notification_general }
        val view = notificationManager.getNotification(1000).contentView.apply(context, FrameLayout(context))
        // 2 is the total of the two notifications stored above.
        assertEquals("2", view.findViewById<TextView>(R.id.tv_count).text.toString())

        click(R.id.btn_view)
        val opened = shadowOf(context as Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        // View must open MainActivity with the history action, which MainActivityTest shows leads
        // to the history screen.
        assertEquals("com.evnoza.shield.blocker.android.text.messages.antispam.open.notifications.history", opened.action)

        click(R.id.btn_clean)
        val clean: Intent = shadowOf(context as Application).nextStartedService
        // Robolectric only records the service intent that Clean starts. Feeding it back into the
        // same service instance with startCommand is what runs the clean-up.
        controller.withIntent(clean).startCommand(0, 1)
        // The store empties asynchronously, so the test polls until no type holds anything.
        waitUntil { storedCount() == 0 }
    }

    @Test
    fun `turn protection mode shows get premium, Turn on opens the paywall, a mode change replaces it`() {
        // No settings are written, so the service starts in the default mode, which shows the
        // get-premium layout.
        Robolectric.buildService(NotificationForegroundService::class.java).create()

        waitUntil { notificationManager.getNotification(1000)?.contentView?.layoutId == R.layout.layout_notification_getting_premium }
        click(R.id.btn_turn_on)
        // Turn on must open an activity carrying the paywall action.
        assertEquals(
            "com.evnoza.shield.blocker.android.text.messages.antispam.open.ipp",
            shadowOf(context as Application).nextStartedActivity.action
        )

        // A new mode replaces the shown notification.
        runBlocking { koin<SettingsRepository>().setNotificationModeType(NotificationModeType.General) }
        // Notification 1000 itself now carries the general layout, so the mode change updates the
        // existing id.
        waitUntil { notificationManager.getNotification(1000)?.contentView?.layoutId == R.layout.layout_notification_general }
    }
}
