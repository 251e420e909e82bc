package com.evnoza.shield.blocker.android.text.messages.antispam.domain

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules blocking, the demo and the history cleanup rest on, through App's Koin graph.
 */
@RunWith(RobolectricTestRunner::class)
class DomainRulesTest {

    @After
    fun tearDown() = stopKoin()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun notification(pkg: String, type: NotificationType, createdAt: Date = Date()) =
        UserNotification(pkg, "key-$pkg-${createdAt.time}", "group", type, createdAt, "title", null, "text", null, null)

    private fun install(pkg: String, system: Boolean = false) {
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
    }

    @Test
    fun notificationCanBeBlockedForWebAndBlockedUserAppsOnly() = runBlocking<Unit> {
        install("com.example.blocked")
        install("com.example.other")
        install("com.example.system", system = true)
        koin<AddUserApplicationToBlockedUseCase>()("com.example.blocked")
        koin<AddUserApplicationToBlockedUseCase>()("com.example.system")
        val canBeBlocked = koin<IsNotificationCanBeBlockedUseCase>()

        assertTrue(canBeBlocked(notification("com.android.chrome", NotificationType.Web)).getOrThrow())
        assertTrue(canBeBlocked(notification("com.example.blocked", NotificationType.Application)).getOrThrow())
        assertFalse(canBeBlocked(notification("com.example.other", NotificationType.Application)).getOrThrow())
        assertFalse(canBeBlocked(notification("com.example.system", NotificationType.Application)).getOrThrow())
    }

    @Test
    fun demoExpiresAfterTheConfiguredTestTime() = runBlocking<Unit> {
        val isExpired = koin<IsDemoModeExpiredUseCase>()
        // No demo started yet counts as expired.
        assertTrue(isExpired(NoParams).getOrThrow())

        koin<SetDemoModeExpiredInUseCase>()(NoParams)
        assertFalse(isExpired(NoParams).getOrThrow())
        val expiry = koin<SettingsRepository>().getDemoModeExpiredIn()!!.time - System.currentTimeMillis()
        // remote_config_defaults: test_time = one day
        assertTrue(expiry in TimeUnit.HOURS.toMillis(23)..TimeUnit.HOURS.toMillis(24))

        koin<SettingsRepository>().setDemoModeExpiredIn(Date(System.currentTimeMillis() - 1_000))
        assertTrue(isExpired(NoParams).getOrThrow())
    }

    @Test
    fun cleanupRemovesNotificationsOlderThanTheHistoryPeriod() = runBlocking<Unit> {
        val hour = TimeUnit.HOURS.toMillis(1)
        val now = System.currentTimeMillis()
        koin<AddUserNotificationsToStoreUseCase>()(
            listOf(
                notification("com.example.old", NotificationType.Application, Date(now - 5 * hour)),
                notification("com.example.new", NotificationType.Application, Date(now - hour)),
                notification("web.old", NotificationType.Web, Date(now - 3 * hour)),
            )
        )
        koin<SetHistoryStoragePeriodUseCase>()(2)

        koin<CleanupOldestUserNotificationsUseCase>()(NoParams).getOrThrow()

        val get = koin<GetUserNotificationsUseCase>()
        assertEquals(listOf("com.example.new"),
            get(GetUserNotificationsUseCase.Params(NotificationType.Application)).first().getOrNull()!!.map { it.pkg })
        assertTrue(get(GetUserNotificationsUseCase.Params(NotificationType.Web)).first().getOrNull()!!.isEmpty())
    }
}
