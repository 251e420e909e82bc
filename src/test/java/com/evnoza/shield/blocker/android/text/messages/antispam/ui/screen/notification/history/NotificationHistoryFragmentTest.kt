/*
 * Tests notification history with its two tabs, blocked (Application) and spam (Web): counts,
 * switching lists, clearing one type and opening the app filter. Four notifications are stored for
 * three apps, and the app of one Web notification is disabled. This gives 2 blocked rows with
 * count 2, and 1 spam row with count 2, because the disabled app's notification still counts as
 * spam but is not listed.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.AddApplicationToDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.installApp
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.open
import com.evnoza.shield.blocker.android.text.messages.antispam.screen
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked.AppsBlockedFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.userNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Native graphics: the legacy Paint shadow loses text metrics, so the app rows' precomputed labels would be refused.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationHistoryFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsChosenTabWithBothCountsCleansAllOfOneTypeAndOpensFilter() {
        // The apps are installed so their rows can show labels.
        installApp("com.example.chat", "Chat")
        installApp("com.android.chrome", "Chrome")
        installApp("com.example.muted", "Muted")
        runBlocking {
            koin<AddUserNotificationsToStoreUseCase>()(
                listOf(
                    userNotification("com.example.chat", NotificationType.Application, "a1"),
                    userNotification("com.example.chat", NotificationType.Application, "a2"),
                    userNotification("com.android.chrome", NotificationType.Web, "w1"),
                    userNotification("com.example.muted", NotificationType.Web, "w2"),
                )
            )
            // A disabled app's notifications are left out of the lists and of the blocked count, not of the spam count.
            koin<AddApplicationToDisabledUseCase>()("com.example.muted")
        }

        // Opened on the Application type, so cvBlocked starts checked.
        val (_, fragment) = open<NotificationHistoryFragment>(Screens.notificationHistory(NotificationType.Application))
        val binding = fragment.viewBinding
        val adapter = binding.rvList.adapter!!
        // Waits on the list size and the spam counter together: 2 Application rows, and spam count
        // 2 because w2 from the disabled app still counts.
        waitUntil("blocked list") { adapter.itemCount == 2 && binding.cvSpam.counter == 2 }
        assertEquals(2, binding.cvBlocked.counter)
        assertTrue(binding.cvBlocked.isChecked)
        assertFalse(binding.cvSpam.isChecked)

        binding.cvSpam.performClick()
        // The spam tab lists only w1, and the placeholder text is already the spam tab's own.
        waitUntil("spam list") { adapter.itemCount == 1 && binding.cvSpam.isChecked }
        assertEquals(
            fragment.getString(R.string.spam_notifications_displayed_here),
            binding.tvEmptyPlaceholder.text.toString()
        )

        // Clean all removes only the Web notifications: spam drops to 0 and the empty placeholder
        // shows, while blocked stays 2.
        binding.btnCleanAll.performClick()
        waitUntil("spam cleaned") { binding.cvSpam.counter == 0 && binding.vgEmptyPlaceholder.isShown }
        assertEquals(2, binding.cvBlocked.counter)

        binding.cvBlocked.performClick()
        // Back on the blocked tab, both Application rows are listed again.
        waitUntil("blocked tab again") { adapter.itemCount == 2 }

        // The filter button opens AppsBlockedFragment.
        binding.btnFilter.performClick()
        waitUntil("apps filter") {
            fragment.requireActivity().screen() is AppsBlockedFragment
        }
    }
}
