package com.evnoza.shield.blocker.android.text.messages.antispam.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.AppDb
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalDisabledApplication
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.RemoveUserApplicationFromBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.AddApplicationToDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.RemoveApplicationFromDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrThrow
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationsByTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.websubserver.WebSubscriptionStubServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Data layer jobs through App's Koin graph: Room stores, settings, migrations, web subscription.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @After
    fun tearDown() = stopKoin()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun notification(key: String, type: NotificationType, pkg: String = "com.example.app") =
        UserNotification(pkg, key, "group", type, Date(), "title $key", null, "text", null, null)

    @Test
    fun notificationsAreStoredStreamedByTypeAndRemovedByType() = runBlocking<Unit> {
        val stream = koin<GetUserNotificationsUseCase>()
        koin<AddUserNotificationsToStoreUseCase>()(
            listOf(notification("a1", NotificationType.Application), notification("w1", NotificationType.Web),
                notification("w2", NotificationType.Web))
        )
        val web = stream(GetUserNotificationsUseCase.Params(NotificationType.Web)).first().getOrNull()!!
        assertEquals(setOf("w1", "w2"), web.map { it.key }.toSet())
        assertEquals(NotificationType.Web, web.first().type)

        koin<RemoveUserNotificationsByTypeUseCase>()(NotificationType.Web)
        assertTrue(stream(GetUserNotificationsUseCase.Params(NotificationType.Web)).first().getOrNull()!!.isEmpty())
        val apps = stream(GetUserNotificationsUseCase.Params(NotificationType.Application)).first().getOrNull()!!
        assertEquals(listOf("a1"), apps.map { it.key })
    }

    @Test
    fun appListsAddRemoveAndGet() = runBlocking<Unit> {
        val blocked = koin<BlockedApplicationsRepository>()
        koin<AddUserApplicationToBlockedUseCase>()("com.example.one")
        koin<AddUserApplicationToBlockedUseCase>()("com.example.two")
        koin<RemoveUserApplicationFromBlockedUseCase>()("com.example.one")
        assertEquals(listOf("com.example.two"), blocked.getAll().first())
        assertEquals("com.example.two", blocked.getByPkg("com.example.two"))
        assertNull(blocked.getByPkg("com.example.one"))

        val disabled = koin<DisabledApplicationsRepository>()
        koin<AddApplicationToDisabledUseCase>()("com.example.one")
        koin<AddApplicationToDisabledUseCase>()("com.example.two")
        koin<RemoveApplicationFromDisabledUseCase>()("com.example.one")
        assertEquals(listOf("com.example.two"), disabled.getAll().first())

        // A new database is seeded with the whitelist.
        val nonBlocked = withTimeout(10_000) { koin<NonBlockedApplicationsRepository>().getAll().first { it.isNotEmpty() } }
        assertEquals(Constants.WHITE_APP_LIST_V1, nonBlocked.toSet())
    }

    @Test
    fun settingsRoundTripAndObserveKey() = runBlocking<Unit> {
        val settings = koin<SettingsRepository>()
        assertEquals(Environment.Production, settings.getEnvironment())
        settings.setEnvironment(Environment.Development)
        assertEquals(Environment.Development, settings.getEnvironment())

        assertNull(settings.getDemoModeExpiredIn())
        settings.setDemoModeExpiredIn(Date(1_000L))
        assertEquals(Date(1_000L), settings.getDemoModeExpiredIn())
        settings.setDemoModeExpiredIn(null)
        assertNull(settings.getDemoModeExpiredIn())

        assertNull(settings.getWebSubscriptionEmail())
        settings.setWebSubscriptionEmail("user@example.com")
        assertEquals("user@example.com", settings.getWebSubscriptionEmail())
        assertEquals(24, settings.getNotificationHistoryPeriod())
        assertNull(settings.getTrialInformationTime())
        settings.setTrialInformationTime(0L)
        assertEquals(0L, settings.getTrialInformationTime())

        // observeKey: the current value first, then every change.
        val protection = Channel<Boolean>(Channel.UNLIMITED)
        val modes = Channel<UseModeType>(Channel.UNLIMITED)
        val jobs = listOf(
            launch(Dispatchers.IO) { settings.isProtected().collect { protection.send(it) } },
            launch(Dispatchers.IO) { settings.getUseModeType().collect { modes.send(it) } },
        )
        assertFalse(withTimeout(5_000) { protection.receive() })
        assertEquals(UseModeType.None, withTimeout(5_000) { modes.receive() })
        settings.setProtect(true)
        settings.setUseModeType(UseModeType.Demo)
        assertTrue(withTimeout(5_000) { protection.receive() })
        assertEquals(UseModeType.Demo, withTimeout(5_000) { modes.receive() })
        jobs.forEach { it.cancel() }
    }

    @Test
    fun roomMigration1To2KeepsDataAndAddsTables() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("v1-db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `user_notifications` (`key` TEXT NOT NULL, `pkg` TEXT NOT NULL, `group_key` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `title_big` TEXT, `text` TEXT NOT NULL, `text_big` TEXT, `sub_text` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`key`, `group_key`, `title`, `text`))")
            db.execSQL("CREATE TABLE `non_blocked_applications` (`pkg` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`pkg`))")
            db.execSQL("CREATE TABLE `blocked_applications` (`pkg` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`pkg`))")
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-1')")
            db.execSQL("INSERT INTO blocked_applications VALUES ('com.example.kept', 5)")
            db.version = 1
        }

        val appDb = Room.databaseBuilder(context, AppDb::class.java, "v1-db").build()
        try {
            assertEquals(listOf("com.example.kept"), appDb.blockedApplications().getAll().first().map { it.pkg })
            appDb.disabledApplications().insert(listOf(LocalDisabledApplication("com.example.off")))
            appDb.snoozeNotifications().insert(listOf(LocalUserSnoozeNotification("k", "com.example.off", "g")))
            assertEquals("com.example.off", appDb.disabledApplications().getAll().first().single().pkg)
            assertEquals("k", appDb.snoozeNotifications().getAll().first().single().key)
            assertEquals(2, appDb.openHelper.readableDatabase.version)
        } finally {
            appDb.close()
        }
    }

    @Test
    fun webSubscriptionIsMappedFromTheServerAnswer() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val data = File(dir, "subscriptions.properties").apply {
            writeText(
                "active@example.com = true, Active, false, 2026-01-01 10:00:00, 2027-02-03 10:00:00,\n" +
                    "expired@example.com = false, Expired, false, 2025-01-01 10:00:00, , 2025-02-01 10:00:00\n"
            )
        }
        val server = WebSubscriptionStubServer.start(0, data)
        val config = File(dir, "remote.properties").apply {
            writeText("websub_checking_endpoint=http://127.0.0.1:${server.address.port}/subscription\n")
        }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        try {
            runBlocking {
                koin<ConfigManager>().fetch()
                val get = koin<GetWebSubscriptionUseCase>()
                assertEquals(
                    WebSubscription(true, WebSubscription.Status.Active, false, "2027-02-03"),
                    get("active@example.com").getOrThrow()
                )
                assertEquals(
                    WebSubscription(false, WebSubscription.Status.Expired, false, null),
                    get("expired@example.com").getOrThrow()
                )
                // success=false: no subscription.
                assertNull(get("unknown@example.com").getOrThrow())
            }
        } finally {
            System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
            server.stop(0)
        }
    }
}
