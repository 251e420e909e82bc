/*
 * Tests the screen that lists cached ongoing notifications: one entry is shown, hidden through a
 * confirmed dialog, then shown again. Hiding is checked in three places: the view model's hidden
 * flag, the SnoozeNotificationsRepository contents, and one local broadcast carrying the entry as
 * a Parcelable extra. Showing it again empties both the list and the store and brings up the empty
 * placeholder.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.hideongoingnotifications

import android.content.DialogInterface
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.AddSnoozeNotificationToCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.installApp
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.localBroadcasts
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HideOngoingNotificationsFragmentTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * snooze is the broadcast action the test listens for; KEY names the extra that carries the
     * notification.
     */
    private val snooze = "com.evnoza.shield.blocker.android.text.messages.antispam.snooze.notification"
    private val KEY = "com.evnoza.shield.blocker.android.text.messages.antispam.key.snooze.notification"

    /**
     * Takes the first value of the store's flow, a snapshot of the hidden entries at call time.
     */
    private fun hiddenStored() = runBlocking { koin<SnoozeNotificationsRepository>().getAll().first() }

    // Confirms the dialog the eye button opened and returns its message.
    private fun confirm(): String {
        // Takes the most recent dialog, so it must be called right after the tap that opens it.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is read before the positive click, which dismisses the AlertDialog.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }

    @Test
    fun listsCachedOngoingNotificationsHidesAndShowsAgain() {
        // The installed app gives the row its label; the entry goes into the cache only, so it
        // starts with hidden false and an empty store.
        installApp("com.example.music", "Music")
        val ongoing = UserSnoozeNotification("com.example.music", "key1", "group1")
        runBlocking { koin<AddSnoozeNotificationToCacheUseCase>()(ongoing) }
        // Registered before the screen opens, so the broadcast sent on hiding is caught.
        val broadcasts = localBroadcasts(snooze)

        val (_, fragment) = open<HideOngoingNotificationsFragment>(Screens.hideOngoingNotifications())
        val binding = fragment.viewBinding
        val data = fragment.viewModel.data
        // Waits for the data and the bound row together, since the click below needs the row's
        // view.
        waitUntil("cached item") { data.value?.singleOrNull()?.hidden == false && binding.rvList.childCount == 1 }
        assertEquals("Music", data.value!!.single().label)

        binding.rvList.getChildAt(0).findViewById<View>(R.id.iv_hide).performClick()
        assertEquals(fragment.getString(R.string.hide_ongoing_notification_confirmation), confirm())
        waitUntil("hidden") { data.value?.singleOrNull()?.hidden == true }
        assertEquals(listOf(ongoing), hiddenStored())
        // Exactly one broadcast must arrive, carrying an extra equal to the cached entry.
        assertEquals(ongoing, broadcasts.single().getParcelableExtra<Parcelable>(KEY))

        // The rebound row shows the hidden state; its eye now asks to show the app again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After two seconds of idling the row has been rebound, and its eye button now asks to
        // show the app again.
        binding.rvList.getChildAt(0).findViewById<View>(R.id.iv_hide).performClick()
        assertEquals(fragment.getString(R.string.show_ongoing_notification_confirmation), confirm())
        // Showing again removes the entry from the list altogether rather than only clearing its
        // hidden flag.
        waitUntil("shown again") { data.value?.isEmpty() == true && binding.vgEmptyPlaceholder.isShown }
        assertEquals(emptyList<UserSnoozeNotification>(), hiddenStored())
    }
}
