/*
 * Declares the settings API that the rest of the app uses. RealSettingsRepository implements it as
 * a direct pass-through to SettingsDataSource. Members come in setter and getter pairs that mirror
 * that data source, so a signature change here has to be repeated there.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface SettingsRepository {

    /**
     * The current user environment
     */
    suspend fun setEnvironment(environment: Environment)
    /**
     * This getter is not suspend, so the environment can be read synchronously.
     */
    fun getEnvironment(): Environment

    /**
     * First time application launch status
     */
    suspend fun setFirstTimeLaunch()
    fun isFirstTimeLaunch(): Flow<Boolean>

    suspend fun setProtect(enabled: Boolean)
    /**
     * The read side is a Flow, so callers observe the protection flag over time instead of reading
     * it once.
     */
    fun isProtected(): Flow<Boolean>

    suspend fun setNotificationHistoryPeriod(hours: Int)
    suspend fun getNotificationHistoryPeriod(): Int

    suspend fun setAutoStart(enabled: Boolean)
    fun isAutoStarted(): Flow<Boolean>

    /**
     * Counts are kept per NotificationType, and the setter writes an absolute value.
     */
    suspend fun setBlockedNotificationsCount(type: NotificationType, count: Int)
    fun getBlockedNotificationsCount(type: NotificationType): Flow<Int>

    suspend fun setNotificationModeType(mode: NotificationModeType)
    fun getNotificationsModeType(): Flow<NotificationModeType>

    suspend fun setUseModeType(mode: UseModeType)
    fun getUseModeType(): Flow<UseModeType>

    /**
     * Nullable on both sides, so an expiry can be cleared as well as set.
     */
    suspend fun setDemoModeExpiredIn(date: Date?)
    suspend fun getDemoModeExpiredIn(): Date?

    suspend fun setPrivacyAccepted(accepted: Boolean)
        suspend fun isPrivacyAccepted(): Boolean

        suspend fun setAppReviewed(value: Boolean)
        fun isAppReviewed(): Flow<Boolean>

    suspend fun setAppReviewRequestEnabled(value: Boolean)
    fun isAppReviewRequestEnabled(): Flow<Boolean>

    suspend fun setSubAppSentSuccess()
    suspend fun isSubAppSentSuccess(): Boolean

    /**
     * Both members are not suspend and can be called outside a coroutine.
     */
    fun setInterstitialLastShowTime(value: Date)
    fun getInterstitialLastShowTime(): Date?

    suspend fun setWebSubscriptionEmail(value: String?)
    suspend fun getWebSubscriptionEmail(): String?

    suspend fun clearAll()

    fun setPostNotificationPermissionCheckAmount(amount: Int)
    fun getPostNotificationPermissionCheckAmount(): Int

    /**
     * Times are Long milliseconds, and the getter is nullable, so callers must allow for no value.
     */
    fun getTrialInformationTime(): Long?
    fun setTrialInformationTime(timeMs: Long)

    fun setBlockAppsHintTime(timeMs: Long)
    fun getBlockAppsHintTime(): Long?
}
