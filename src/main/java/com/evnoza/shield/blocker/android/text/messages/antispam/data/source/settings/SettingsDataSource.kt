/*
 * Defines the storage contract that RealSettingsRepository forwards to, with the same members one
 * for one. Each setting pairs a writer with a reader. The reader is a Flow where observers need
 * live changes, a suspend function for one-shot reads, or a plain function where no coroutine is
 * needed.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface SettingsDataSource {

    suspend fun setEnvironment(environment: Environment)

    /**
     * This read is not suspend, so implementations must answer synchronously.
     */
    fun getEnvironment(): Environment

    suspend fun setFirstTimeLaunch()

    fun isFirstTimeLaunch(): Flow<Boolean>

    suspend fun setProtect(enabled: Boolean)

    fun isProtected(): Flow<Boolean>

    /**
     * The period is measured in hours, per the parameter name.
     */
    suspend fun setNotificationHistoryPeriod(hours: Int)

    suspend fun getNotificationHistoryPeriod(): Int

    suspend fun setAutoStart(enabled: Boolean)

    fun isAutoStarted(): Flow<Boolean>

    /**
     * Counts are addressed per NotificationType, and the setter receives an absolute value, not a
     * delta.
     */
    suspend fun setBlockedNotificationsCount(type: NotificationType, count: Int)

    fun getBlockedNotificationsCount(type: NotificationType): Flow<Int>

    suspend fun setNotificationModeType(mode: NotificationModeType)

    fun getNotificationsModeType(): Flow<NotificationModeType>

    suspend fun setUseModeType(mode: UseModeType)

    fun getUseModeType(): Flow<UseModeType>

    /**
     * Accepts null, which matches the nullable getter below.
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
     * Both this writer and its reader are not suspend, so implementations must do the work without
     * suspending.
     */
    fun setInterstitialLastShowTime(value: Date)

    fun getInterstitialLastShowTime(): Date?

    suspend fun setWebSubscriptionEmail(value: String?)

    suspend fun getWebSubscriptionEmail(): String?

    suspend fun clearAll()

    fun setPostNotificationPermissionCheckAmount(amount: Int)

    fun getPostNotificationPermissionCheckAmount(): Int

    /**
     * Times are Long milliseconds, and the getter is nullable, so implementations may report no
     * value.
     */
    fun getTrialInformationTime(): Long?

    fun setTrialInformationTime(timeMs: Long)

    fun setBlockAppsHintTime(timeMs: Long)

    fun getBlockAppsHintTime(): Long?
}
