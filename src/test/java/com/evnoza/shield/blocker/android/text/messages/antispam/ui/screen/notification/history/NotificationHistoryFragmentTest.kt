package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.AddApplicationToDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.apps.blocked.AppsBlockedFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.installApp
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.openScreen
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.waitUntil
import java.util.Date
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

    private fun notification(pkg: String, key: String, type: NotificationType) =
        UserNotification(pkg, key, "group", type, Date(), "title $key", null, "text $key", null, null)

    @Test
    fun listsChosenTabWithBothCountsCleansAllOfOneTypeAndOpensFilter() {
        installApp("com.example.chat", "Chat")
        installApp("com.android.chrome", "Chrome")
        installApp("com.example.muted", "Muted")
        runBlocking {
            koin<AddUserNotificationsToStoreUseCase>()(
                listOf(
                    notification("com.example.chat", "a1", NotificationType.Application),
                    notification("com.example.chat", "a2", NotificationType.Application),
                    notification("com.android.chrome", "w1", NotificationType.Web),
                    notification("com.example.muted", "w2", NotificationType.Web),
                )
            )
            // A disabled app's notifications are left out of the list and of both counts.
            koin<AddApplicationToDisabledUseCase>()("com.example.muted")
        }

        val fragment = openScreen<NotificationHistoryFragment>(Screens.notificationHistory(NotificationType.Application))
        val binding = fragment.viewBinding
        val adapter = binding.rvList.adapter!!
        waitUntil("blocked list") { adapter.itemCount == 2 && binding.cvSpam.counter == 1 }
        assertEquals(2, binding.cvBlocked.counter)
        assertTrue(binding.cvBlocked.isChecked)
        assertFalse(binding.cvSpam.isChecked)

        binding.cvSpam.performClick()
        waitUntil("spam list") { adapter.itemCount == 1 && binding.cvSpam.isChecked }
        assertEquals(
            fragment.getString(R.string.spam_notifications_displayed_here),
            binding.tvEmptyPlaceholder.text.toString()
        )

        binding.btnCleanAll.performClick()
        waitUntil("spam cleaned") { binding.cvSpam.counter == 0 && binding.vgEmptyPlaceholder.isShown }
        assertEquals(2, binding.cvBlocked.counter)

        binding.cvBlocked.performClick()
        waitUntil("blocked tab again") { adapter.itemCount == 2 }

        binding.btnFilter.performClick()
        waitUntil("apps filter") {
            fragment.parentFragmentManager.findFragmentById(R.id.vg_container) is AppsBlockedFragment
        }
    }
}
