/*
 * Each test sets up state through use cases, settings and fake installed apps, then checks one
 * rule's answer. The rules are: whether a notification may be blocked, when the demo counts as
 * expired, and which stored notifications the history cleanup removes. The tests share no state;
 * `stopKoin` after each lets the next run start a fresh graph.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.IsNotificationCanBeBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsDemoModeExpiredUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetDemoModeExpiredInUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrThrow
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod.SetHistoryStoragePeriodUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.CleanupOldestUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.installApp
import com.evnoza.shield.blocker.android.text.messages.antispam.koin
import com.evnoza.shield.blocker.android.text.messages.antispam.userNotification
import java.util.Date
import java.util.concurrent.TimeUnit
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

/**
 * The rules blocking, the demo and the history cleanup rest on, through App's Koin graph.
 */
@RunWith(RobolectricTestRunner::class)
class DomainRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun notificationCanBeBlockedForWebAndBlockedUserAppsOnly() = runBlocking<Unit> {
        // `installApp` registers the packages with Robolectric's package manager, the third one
        // with `FLAG_SYSTEM`, so the use case sees both user and system apps.
        installApp("com.example.blocked")
        installApp("com.example.other")
        installApp("com.example.system", system = true)
        koin<AddUserApplicationToBlockedUseCase>()("com.example.blocked")
        koin<AddUserApplicationToBlockedUseCase>()("com.example.system")
        val canBeBlocked = koin<IsNotificationCanBeBlockedUseCase>()

        // A `Web` notification is blockable whatever its package: chrome is neither installed nor
        // in the blocked list here.
        assertTrue(canBeBlocked(userNotification("com.android.chrome", NotificationType.Web)).getOrThrow())
        assertTrue(canBeBlocked(userNotification("com.example.blocked", NotificationType.Application)).getOrThrow())
        // Installed but never added to the blocked list, so it is not blockable.
        assertFalse(canBeBlocked(userNotification("com.example.other", NotificationType.Application)).getOrThrow())
        // In the blocked list but flagged as a system app, and still not blockable, so the system
        // flag outweighs the list.
        assertFalse(canBeBlocked(userNotification("com.example.system", NotificationType.Application)).getOrThrow())
    }

    @Test
    fun demoExpiresAfterTheConfiguredTestTime() = runBlocking<Unit> {
        val isExpired = koin<IsDemoModeExpiredUseCase>()
        // No demo started yet counts as expired.
        assertTrue(isExpired(NoParams).getOrThrow())

        // Starting the demo stores an expiry time in `SettingsRepository`, which is read back
        // below.
        koin<SetDemoModeExpiredInUseCase>()(NoParams)
        assertFalse(isExpired(NoParams).getOrThrow())
        // Worked number: with one day configured the expiry lies about 24 h ahead. The 23 h lower
        // bound leaves room for the time that passes between storing and reading.
        val expiry = koin<SettingsRepository>().getDemoModeExpiredIn()!!.time - System.currentTimeMillis()
        // remote_config_defaults: test_time = one day
        assertTrue(expiry in TimeUnit.HOURS.toMillis(23)..TimeUnit.HOURS.toMillis(24))

        // An expiry just one second in the past is enough to count as expired.
        koin<SettingsRepository>().setDemoModeExpiredIn(Date(System.currentTimeMillis() - 1_000))
        assertTrue(isExpired(NoParams).getOrThrow())
    }

    @Test
    fun cleanupRemovesNotificationsOlderThanTheHistoryPeriod() = runBlocking<Unit> {
        val hour = TimeUnit.HOURS.toMillis(1)
        val now = System.currentTimeMillis()
        koin<AddUserNotificationsToStoreUseCase>()(
            listOf(
                userNotification("com.example.old", NotificationType.Application, createdAt = Date(now - 5 * hour)),
                userNotification("com.example.new", NotificationType.Application, createdAt = Date(now - hour)),
                userNotification("web.old", NotificationType.Web, createdAt = Date(now - 3 * hour)),
            )
        )
        // Worked case with a period of 2: the 5 h and 3 h old notifications are removed and the 1
        // h old one is kept. The cutoff therefore falls between 1 h and 3 h before now, and it
        // applies to both types.
        koin<SetHistoryStoragePeriodUseCase>()(2)

        // `getOrThrow` makes a failed cleanup fail the test here, instead of leaving the list
        // checks below to explain it.
        koin<CleanupOldestUserNotificationsUseCase>()(NoParams).getOrThrow()

        val get = koin<GetUserNotificationsUseCase>()
        assertEquals(listOf("com.example.new"),
            get(GetUserNotificationsUseCase.Params(NotificationType.Application)).first().getOrNull()!!.map { it.pkg })
        assertTrue(get(GetUserNotificationsUseCase.Params(NotificationType.Web)).first().getOrNull()!!.isEmpty())
    }
}
