package com.evnoza.shield.blocker.android.text.messages.antispam.data

import android.content.SharedPreferences
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.preferences.SharedPrefsMigrationHelper
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetBlockedUserNotificationsCountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.userNotification
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MigrateV0ToV1 is an object whose injected use cases stay bound to the first Koin that ran it in a
 * Robolectric sandbox; the extra instrumented package gives this class a sandbox of its own, so
 * the migration runs against this test's App and database as it does in a fresh process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.evnoza.shield.blocker.android.text.messages.antispam.data.preferences"])
class PreferencesMigrationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun preferencesMigrationV0ToV1SeedsBlockedCounts() = runBlocking<Unit> {
        val preferences = koin<SharedPreferences>()
        // App.onCreate runs the migration once on a fresh install; let it finish first.
        withTimeout(10_000) { while (preferences.getInt("pref_version", 0) < 1) delay(10) }
        koin<AddUserNotificationsToStoreUseCase>()(
            listOf(userNotification("com.example.app", NotificationType.Application, "a1"), userNotification("com.example.app", NotificationType.Application, "a2"),
                userNotification("com.example.app", NotificationType.Web, "w1"))
        )
        preferences.edit().remove("pref_version").commit()

        SharedPrefsMigrationHelper.migrate(preferences)

        assertEquals(1, preferences.getInt("pref_version", 0))
        val count = koin<GetBlockedUserNotificationsCountUseCase>()
        assertEquals(2, count(NotificationType.Application).first().getOrNull())
        assertEquals(1, count(NotificationType.Web).first().getOrNull())
    }
}
