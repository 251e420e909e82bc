/*
 * Each test takes use cases, repositories and config from the Koin graph `App` starts in the
 * Robolectric sandbox, so the real Room database and remote config stand behind them.
 * Notifications are stored and read per type, the app lists are added to and removed from, and a
 * hand-built version 1 database is opened with Room to drive its migration. The web subscription
 * use case runs against the stub server from `TestSupport`. `stopKoin` after each test lets the
 * next sandbox start its own graph.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.evnoza.shield.blocker.android.text.messages.antispam.ACTIVE
import com.evnoza.shield.blocker.android.text.messages.antispam.EXPIRED
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.AppDb
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalDisabledApplication
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.RemoveUserApplicationFromBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.AddApplicationToDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.RemoveApplicationFromDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrThrow
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationsByTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.context
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.startSubscriptionServer
import com.evnoza.shield.blocker.android.text.messages.antispam.stopSubscriptionServer
import com.evnoza.shield.blocker.android.text.messages.antispam.userNotification
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Data layer jobs through App's Koin graph: Room stores, migrations, web subscription.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun notificationsAreStoredStreamedByTypeAndRemovedByType() = runBlocking<Unit> {
        val stream = koin<GetUserNotificationsUseCase>()
        koin<AddUserNotificationsToStoreUseCase>()(
            listOf(userNotification("com.example.app", NotificationType.Application, "a1"), userNotification("com.example.app", NotificationType.Web, "w1"),
                userNotification("com.example.app", NotificationType.Web, "w2"))
        )
        // The use case returns a flow of `Either`. `first()` takes the current snapshot, and
        // `getOrNull()!!` fails the test if the read came back as an error.
        val web = stream(GetUserNotificationsUseCase.Params(NotificationType.Web)).first().getOrNull()!!
        assertEquals(setOf("w1", "w2"), web.map { it.key }.toSet())
        assertEquals(NotificationType.Web, web.first().type)

        // Removing by `Web` must clear w1 and w2 while a1, of type `Application`, stays; the next
        // two reads check both sides.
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
        // After adding one and two and removing one, only two is left. `getByPkg` returns the
        // package name for a present row and null for an absent one.
        koin<RemoveUserApplicationFromBlockedUseCase>()("com.example.one")
        assertEquals(listOf("com.example.two"), blocked.getAll().first())
        assertEquals("com.example.two", blocked.getByPkg("com.example.two"))
        assertNull(blocked.getByPkg("com.example.one"))

        val disabled = koin<DisabledApplicationsRepository>()
        koin<AddApplicationToDisabledUseCase>()("com.example.one")
        koin<AddApplicationToDisabledUseCase>()("com.example.two")
        koin<RemoveApplicationFromDisabledUseCase>()("com.example.one")
        // The disabled list is its own store: the package names already used in the blocked list
        // neither clash with it nor show up in it.
        assertEquals(listOf("com.example.two"), disabled.getAll().first())

        // A new database is seeded with the whitelist.
        val nonBlocked = withTimeout(10_000) { koin<NonBlockedApplicationsRepository>().getAll().first { it.isNotEmpty() } }
        // The comparison is by set, so the order Room returns does not matter. The `first {
        // it.isNotEmpty() }` above waits out the seeding, which may land after the first emission,
        // for at most 10 s.
        assertEquals(Constants.WHITE_APP_LIST_V1, nonBlocked.toSet())
    }

    @Test
    fun roomMigration1To2KeepsDataAndAddsTables() = runBlocking<Unit> {
        // The file is created with plain SQLite under the name Room opens below, so Room finds an
        // existing database instead of creating a new one.
        val file = context.getDatabasePath("v1-db").apply { parentFile?.mkdirs() }
        // These statements lay out the version 1 schema: notifications, non-blocked apps and
        // blocked apps, with no disabled or snooze tables.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `user_notifications` (`key` TEXT NOT NULL, `pkg` TEXT NOT NULL, `group_key` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `title_big` TEXT, `text` TEXT NOT NULL, `text_big` TEXT, `sub_text` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`key`, `group_key`, `title`, `text`))")
            db.execSQL("CREATE TABLE `non_blocked_applications` (`pkg` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`pkg`))")
            db.execSQL("CREATE TABLE `blocked_applications` (`pkg` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`pkg`))")
            // Room keeps its schema identity in `room_master_table` under id 42; this row makes
            // the file look like one Room created at version 1.
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-1')")
            // One blocked row is stored so the test can show that the migration keeps existing
            // data.
            db.execSQL("INSERT INTO blocked_applications VALUES ('com.example.kept', 5)")
            // `user_version` 1 is what makes Room run the 1 to 2 migration when it opens the file.
            db.version = 1
        }

        // Room opens the file lazily, so the migration runs at the first query below.
        val appDb = Room.databaseBuilder(context, AppDb::class.java, "v1-db").build()
        try {
            assertEquals(listOf("com.example.kept"), appDb.blockedApplications().getAll().first().map { it.pkg })
            // These inserts only succeed if the migration created the disabled and snooze tables.
            appDb.disabledApplications().insert(listOf(LocalDisabledApplication("com.example.off")))
            appDb.snoozeNotifications().insert(listOf(LocalUserSnoozeNotification("k", "com.example.off", "g")))
            assertEquals("com.example.off", appDb.disabledApplications().getAll().first().single().pkg)
            assertEquals("k", appDb.snoozeNotifications().getAll().first().single().key)
            // After the migration the file reports `user_version` 2.
            assertEquals(2, appDb.openHelper.readableDatabase.version)
        } finally {
            appDb.close()
        }
    }

    @Test
    fun webSubscriptionIsMappedFromTheServerAnswer() {
        // The stub server must be running, and the config file property set, before
        // `ConfigManager.fetch` loads the endpoint from it.
        val server = startSubscriptionServer()
        try {
            runBlocking {
                // `fetch` comes first so that config holding the stub's endpoint is loaded before
                // the use case queries the server.
                koin<ConfigManager>().fetch()
                val get = koin<GetWebSubscriptionUseCase>()
                // Worked case: the stub's `ACTIVE` line has 2027-03-01 10:00:00 as its fifth
                // field, and the result carries only 2027-03-01, so the time of day is dropped.
                assertEquals(
                    WebSubscription(true, WebSubscription.Status.Active, false, "2027-03-01"),
                    get(ACTIVE).getOrThrow()
                )
                // For `EXPIRED` the fifth field is empty, so the date comes back null even though
                // the sixth field is set.
                assertEquals(
                    WebSubscription(false, WebSubscription.Status.Expired, false, null),
                    get(EXPIRED).getOrThrow()
                )
                // success=false: no subscription.
                assertNull(get("unknown@example.com").getOrThrow())
            }
        } finally {
            // Also clears the system property, so later tests no longer read the stub's endpoint
            // from remote config.
            stopSubscriptionServer(server)
        }
    }
}
