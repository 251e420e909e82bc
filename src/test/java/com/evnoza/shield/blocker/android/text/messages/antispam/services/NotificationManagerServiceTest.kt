/*
 * Drives NotificationManagerService, the notification listener, through Robolectric with a custom
 * shadow, and checks which notifications it cancels, snoozes, stores and counts. setUp installs
 * two packages, blocks one and creates the service. Each test then turns protection on or leaves
 * it off, connects the listener with notifications already showing, and posts more. Cancels remove
 * entries from the shadow's active list, so activePackages() shows what survived. Stored
 * notifications and counts are read back through the use case and the settings repository. Storing
 * is flushed on a later main-looper tick, so tests advance the looper clock before reading the
 * store.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.services

import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.blocker.android.text.messages.antispam.context
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.AddSnoozeNotificationToHideUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.installApp
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.waitUntil
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService

/**
 * Robolectric's listener shadow leaves cancelNotifications/snoozeNotification unbound no-ops: this
 * one removes cancelled keys from the active list and records snoozed keys.
 */
@Implements(NotificationListenerService::class)
class RecordingListenerShadow : ShadowNotificationListenerService() {
    /**
     * Keys in the order snoozeNotification received them. The duration is ignored and the
     * notification stays in the active list, which the snooze tests rely on.
     */
    val snoozed = mutableListOf<String>()

    /**
     * Delegates each key to the base shadow's single-key cancelNotification, which does the
     * removal.
     */
    @Implementation
    protected fun cancelNotifications(keys: Array<String>) = keys.forEach { cancelNotification(it) }

    @Implementation
    protected fun snoozeNotification(key: String, durationMs: Long) {
        snoozed += key
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingListenerShadow::class])
class NotificationManagerServiceTest {

    private lateinit var service: NotificationManagerService
    private lateinit var shadow: RecordingListenerShadow

    @Before
    fun setUp() {
        installApp("com.blocked")
        installApp("com.other")
        // Only com.blocked is on the block list, so com.other stays showing unless it is cancelled
        // by key.
        runBlocking { koin<BlockedApplicationsRepository>().add("com.blocked") }
        service = Robolectric.buildService(NotificationManagerService::class.java).create().get()
        // The extracted shadow is the RecordingListenerShadow named in @Config, because that list
        // replaces the default shadow for NotificationListenerService.
        shadow = Shadow.extract(service)
    }

    @After
    fun tearDown() {
        // Unregisters its receiver from the process-wide LocalBroadcastManager, which later tests share.
        service.onListenerDisconnected()
        stopKoin()
    }

    /** Connects the listener; it checks the notifications already showing. */
    private fun connect(vararg showing: StatusBarNotification) {
        // Notifications are added before onListenerConnected, so the service's first pass over
        // active notifications finds them.
        showing.forEach { shadow.addActiveNotification(it) }
        service.onListenerConnected()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun post(vararg notifications: StatusBarNotification) {
        // All the given notifications become active, but only the last is announced through
        // onNotificationPosted. The others are reached only through the service's pass over the
        // active list.
        notifications.forEach { shadow.addActiveNotification(it) }
        service.onNotificationPosted(notifications.last())
    }

    private fun sbn(pkg: String, id: Int, tag: String? = null, ongoing: Boolean = false): StatusBarNotification {
        val notification = Notification.Builder(context, "Spam Lock")
            .setContentTitle("title $id")
            .setContentText("text $id")
            .setOngoing(ongoing)
            .build()
        // The arguments are package, op package, id, tag, uid (10000 + id), initial pid,
        // notification, user, override group key and a fixed post time. The key is built from
        // these values, so each id gets a distinct key.
        return StatusBarNotification(
            pkg, pkg, id, tag, 10000 + id, 0, notification, Process.myUserHandle(), null, 1_700_000_000_000L,
        )
    }

    /**
     * Sorted so assertions do not depend on listing order. A package appears once per active
     * notification.
     */
    private fun activePackages() = service.activeNotifications.map { it.packageName }.sorted()

    private fun stored(type: NotificationType) = runBlocking {
        // first() takes the current store contents. A failed result reads as empty.
        koin<GetUserNotificationsUseCase>()(GetUserNotificationsUseCase.Params(type)).first().getOrElse(emptyList())
    }

    private fun count(type: NotificationType) =
        runBlocking { koin<SettingsRepository>().getBlockedNotificationsCount(type).first() }

    @Test
    fun `with protection on blocked app and web notifications are cancelled, stored and counted`() {
        runBlocking {
            koin<SettingsRepository>().setProtect(true)
            // Preset to 2, so the final count of 4 shows the blocked app notifications were added
            // to the existing value, not written over it.
            koin<SettingsRepository>().setBlockedNotificationsCount(NotificationType.Application, 2)
        }
        // Three kinds at connect: a blocked app, a web notification tagged web:<url>, and an
        // unblocked app that must survive.
        connect(sbn("com.blocked", 1), sbn("com.android.chrome", 2, tag = "web:https://spam.example"), sbn("com.other", 3))
        waitUntil { activePackages() == listOf("com.other") }

        post(sbn("com.blocked", 9))
        waitUntil { activePackages() == listOf("com.other") }
        // Advances the looper clock 5 seconds so the buffered notifications are flushed to the
        // store.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil { stored(NotificationType.Web).isNotEmpty() }
        assertEquals(1, count(NotificationType.Web))
        // 4 is the preset 2 plus ids 1 and 9. The store holds exactly those two titles, and the
        // web notification is stored under Web with its own package.
        assertEquals(4, count(NotificationType.Application))
        assertEquals(setOf("title 1", "title 9"), stored(NotificationType.Application).map { it.title }.toSet())
        assertEquals(listOf("com.android.chrome"), stored(NotificationType.Web).map { it.pkg })
    }

    @Test
    fun `blocked notifications posted back to back are counted once each`() {
        runBlocking { koin<SettingsRepository>().setProtect(true) }
        connect()
        // No idling between the posts: each one starts a blocking pass over all active notifications.
        post(sbn("com.blocked", 1))
        post(sbn("com.blocked", 2))
        post(sbn("com.android.chrome", 3, tag = "web:https://spam.example"))
        post(sbn("com.blocked", 4))
        // All four posts leave nothing active. Notification 1 is seen by up to four passes, yet it
        // must add only one to the count.
        waitUntil { activePackages().isEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil { stored(NotificationType.Application).size == 3 }
        // 3 counts ids 1, 2 and 4. The web post is counted separately under Web.
        assertEquals(3, count(NotificationType.Application))
        assertEquals(1, count(NotificationType.Web))
    }

    @Test
    fun `a notification blocked while the buffer is flushed is stored and counted`() {
        runBlocking { koin<SettingsRepository>().setProtect(true) }
        connect()
        post(sbn("com.blocked", 1))
        waitUntil { activePackages().isEmpty() }
        // The next tick starts flushing the first one; the second is blocked while that flush waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        post(sbn("com.blocked", 2))
        // Each poll advances the clock by one second so any further flush can run, then requires
        // both the store and the counter to reach 2.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            stored(NotificationType.Application).size == 2 && count(NotificationType.Application) == 2
        }
    }

    @Test
    fun `with protection off nothing is cancelled`() {
        // Protection is never set here, so it stays at its default of off.
        connect()

        post(sbn("com.blocked", 1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Advancing the looper clock cannot run work off the main looper, so this gives it real
        // time. The final idle then runs anything that work posted back.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        // The blocked app's notification is still showing, and nothing was stored.
        assertEquals(listOf("com.blocked"), activePackages())
        assertEquals(emptyList<Any>(), stored(NotificationType.Application))
    }

    @Test
    fun `ongoing notifications reach the snooze cache and hidden ones are snoozed`() {
        // Ongoing, and listed in the snooze repository before connect, so it counts as hidden from
        // the start.
        val hidden = sbn("com.hidden", 5, ongoing = true)
        runBlocking {
            koin<SettingsRepository>().setProtect(true)
            koin<SnoozeNotificationsRepository>()
                .add(listOf(UserSnoozeNotification(hidden.packageName, hidden.key, hidden.groupKey)))
        }
        connect(sbn("com.music", 4, ongoing = true), hidden)

        val cache = koin<CacheRepository>()
        // Both ongoing notifications reach the snooze cache, hidden or not.
        waitUntil { runBlocking { cache.getSnoozeNotifications().first() }.map { it.pkg }.toSet() == setOf("com.music", "com.hidden") }
        // List equality means only the hidden key was snoozed, and only once.
        waitUntil { shadow.snoozed == listOf(hidden.key) }
        // Both stay active because the shadow's snooze only records the key.
        assertEquals(listOf("com.hidden", "com.music"), activePackages())
    }

    @Test
    fun `snooze, cancel and refresh broadcasts are handled`() {
        runBlocking { koin<SettingsRepository>().setProtect(true) }
        connect()
        val ongoing = sbn("com.music", 6, ongoing = true)
        val other = sbn("com.other", 7)
        // Only com.third is announced. com.music and com.other are reached through the pass over
        // active notifications and survive it, since neither is blocked.
        post(ongoing, other, sbn("com.third", 8))
        shadowOf(Looper.getMainLooper()).idle()

        // Hiding from the settings screen sends the snooze broadcast.
        runBlocking { koin<AddSnoozeNotificationToHideUseCase>()(UserSnoozeNotification(ongoing.packageName, ongoing.key, ongoing.groupKey)) }
        // The shadow's snooze leaves the active list alone, so com.music disappearing means the
        // service also cancelled it.
        waitUntil { ongoing.key in shadow.snoozed && "com.music" !in activePackages() }

        // The cancel broadcast carries the keys to remove in the notifications_keys string array
        // extra. It goes through the LocalBroadcastManager that the service registered with.
        koin<LocalBroadcastManager>().sendBroadcast(
            Intent("com.evnoza.shield.blocker.android.text.messages.antispam.cancel.notifications")
                .putExtra("notifications_keys", arrayOf(other.key))
        )
        waitUntil { activePackages() == listOf("com.third") }

        // An app blocked later is cleared by the refresh broadcast.
        installApp("com.third")
        // com.third was already showing when it was blocked. The refresh broadcast makes the
        // service check the notifications still showing against the updated block list.
        runBlocking { koin<BlockedApplicationsRepository>().add("com.third") }
        koin<LocalBroadcastManager>().sendBroadcast(
            Intent("com.evnoza.shield.blocker.android.text.messages.antispam.refresh.notifications")
        )
        waitUntil { activePackages().isEmpty() }
    }
}
