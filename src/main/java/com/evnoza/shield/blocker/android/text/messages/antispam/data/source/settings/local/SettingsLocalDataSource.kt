/*
 * Keeps the app's settings in one SharedPreferences instance behind the SettingsDataSource
 * contract. Every setter writes a single key and commits synchronously, and clearAll wipes the
 * whole file. Getters either read a value once or return a Flow built by observeKey with a
 * default, moved to Dispatchers.Default. Enums are stored by their name and rebuilt with valueOf.
 * Optional times are stored as longs, with -1 or Long.MIN_VALUE standing for "no value".
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.local

import android.content.SharedPreferences

import androidx.core.content.edit

import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * These strings are the on-disk keys, so renaming one makes the getters fall back to their
 * defaults for data that is already saved.
 */
private const val KEY_ENVIRONMENT = "environment"
private const val KEY_FIRST_LAUNCH = "first_time_launch"
private const val KEY_PROTECT = "protection_enabled"
private const val KEY_NOTIFICATION_HISTORY_PERIOD = "notification_history_period"
private const val KEY_AUTO_START_ENABLED = "auto_start_enabled"
private const val KEY_NOTIFICATION_MODE_TYPE = "notification_mode_type"
/**
 * Used as a suffix after a lowercased NotificationType name, so an entry named X is stored under
 * "x_blocked_notifications_count", and each type has its own counter.
 */
private const val KEY_NOTIFICATION_BLOCKED_COUNT = "_blocked_notifications_count"
private const val KEY_USE_MODE_TYPE = "use_mode_type"
private const val KEY_DEMO_MODE_EXPIRED_IN = "demo_mode_expired_in"
private const val KEY_PRIVACY_ACCEPTED = "privacy_checked"
private const val KEY_APP_REVIEWED = "app_reviewed"
private const val KEY_APP_REVIEW_REQUESTED = "app_review_requested"
private const val KEY_SUB_APP_SENT_SUCCESS = "sub_app_sent_success"
private const val KEY_INTERSTITIAL_LAST_SHOW_TIME = "interstitial_last_show_time"
private const val KEY_WEB_SUBSCRIPTION_EMAIL = "web_subscription_email"
private const val KEY_POST_NOTIFICATION_PERMISSION_CHECK_AMOUNT = "post_notification_permission_check_amount"
private const val KEY_TRIAL_INFORMATION_TIME = "trial_information_time"
private const val KEY_BLOCK_APPS_HINT_TIME = "block_apps_hint_time"

/**
 * Holds no state of its own; all reads and writes go straight to the injected preferences, so two
 * instances over the same file see each other's changes.
 */
class SettingsLocalDataSource(private val preferences: SharedPreferences) : SettingsDataSource {

    override suspend fun setEnvironment(environment: Environment) {
        // commit = true writes synchronously and blocks the caller's thread until the write
        // finishes, because the suspend modifier by itself does not switch dispatchers.
        preferences.edit(commit = true) {
            putString(KEY_ENVIRONMENT, environment.name)
        }
    }

    /**
     * An absent key gives Production, but a stored name that no longer matches an Environment
     * entry makes valueOf throw IllegalArgumentException.
     */
    override fun getEnvironment() =
        preferences.getString(KEY_ENVIRONMENT, null)?.run { Environment.valueOf(this) } ?: Environment.Production

    override suspend fun setFirstTimeLaunch() {
        // Only ever writes false, so the flag can return to its default of true only when clearAll
        // removes the key.
        preferences.edit(commit = true) {
            putBoolean(KEY_FIRST_LAUNCH, false)
        }
    }

    override fun isFirstTimeLaunch(): Flow<Boolean> =
        preferences.observeKey(KEY_FIRST_LAUNCH, true).flowOn(Dispatchers.Default)

    override suspend fun setProtect(enabled: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(KEY_PROTECT, enabled)
        }
    }

    override fun isProtected(): Flow<Boolean> =
        preferences.observeKey(KEY_PROTECT, false).flowOn(Dispatchers.Default)

    override suspend fun setNotificationHistoryPeriod(hours: Int) {
        preferences.edit(commit = true) {
            putInt(KEY_NOTIFICATION_HISTORY_PERIOD, hours)
        }
    }

    override suspend fun getNotificationHistoryPeriod(): Int {
        return preferences.getInt(KEY_NOTIFICATION_HISTORY_PERIOD, Constants.DEFAULT_NOTIFICATION_HISTORY_PERIOD)
    }

    override suspend fun setAutoStart(enabled: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(KEY_AUTO_START_ENABLED, enabled)
        }
    }

    /**
     * Defaults to true, so auto start counts as enabled until something stores false.
     */
    override fun isAutoStarted(): Flow<Boolean> =
        preferences.observeKey(KEY_AUTO_START_ENABLED, true).flowOn(Dispatchers.Default)

    override suspend fun setBlockedNotificationsCount(type: NotificationType, count: Int) {
        preferences.edit(commit = true) {
            putInt("${type.name.lowercase()}$KEY_NOTIFICATION_BLOCKED_COUNT", count)
        }
    }

    /**
     * Built with the same key as the setter above; the two string templates must stay identical or
     * reads and writes will use different counters.
     */
    override fun getBlockedNotificationsCount(type: NotificationType): Flow<Int> =
        preferences.observeKey("${type.name.lowercase()}$KEY_NOTIFICATION_BLOCKED_COUNT", 0)
            .flowOn(Dispatchers.Default)

    override suspend fun setNotificationModeType(mode: NotificationModeType) {
        preferences.edit(commit = true) {
            putString(KEY_NOTIFICATION_MODE_TYPE, mode.name)
        }
    }

    override fun getNotificationsModeType(): Flow<NotificationModeType> =
        preferences.observeKey(KEY_NOTIFICATION_MODE_TYPE, "TurnProtection")
            .flowOn(Dispatchers.Default)
            .map { NotificationModeType.valueOf(it) }

    override suspend fun setUseModeType(mode: UseModeType) {
        preferences.edit(commit = true) {
            putString(KEY_USE_MODE_TYPE, mode.name)
        }
    }

    override fun getUseModeType(): Flow<UseModeType> =
        preferences.observeKey(KEY_USE_MODE_TYPE, "None")
            .flowOn(Dispatchers.Default)
            .map { UseModeType.valueOf(it) }

    override suspend fun setDemoModeExpiredIn(date: Date?) {
        preferences.edit(commit = true) {
            // A null date is saved as -1, so a Date whose time is exactly -1 ms would read back as
            // null.
            putLong(KEY_DEMO_MODE_EXPIRED_IN, date?.time ?: -1)
        }
    }

    override suspend fun getDemoModeExpiredIn(): Date? {
        val time = preferences.getLong(KEY_DEMO_MODE_EXPIRED_IN, -1)
        return if (time == -1L) null else Date(time)
    }

    override suspend fun setPrivacyAccepted(accepted: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(KEY_PRIVACY_ACCEPTED, accepted)
        }
    }

    override suspend fun isPrivacyAccepted(): Boolean =
        preferences.getBoolean(KEY_PRIVACY_ACCEPTED, false)

    override suspend fun setAppReviewed(value: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(KEY_APP_REVIEWED, value)
        }
    }

    override fun isAppReviewed(): Flow<Boolean> =
        preferences.observeKey(KEY_APP_REVIEWED, false).flowOn(Dispatchers.Default)

    override suspend fun setAppReviewRequestEnabled(value: Boolean) {
        preferences.edit(commit = true) {
            putBoolean(KEY_APP_REVIEW_REQUESTED, value)
        }
    }

    override fun isAppReviewRequestEnabled(): Flow<Boolean> =
        preferences.observeKey(KEY_APP_REVIEW_REQUESTED, false).flowOn(Dispatchers.Default)

    override suspend fun setSubAppSentSuccess() {
        preferences.edit(commit = true) {
            putBoolean(KEY_SUB_APP_SENT_SUCCESS, true)
        }
    }

    override suspend fun isSubAppSentSuccess(): Boolean =
        preferences.getBoolean(KEY_SUB_APP_SENT_SUCCESS, false)

    override fun setInterstitialLastShowTime(value: Date) {
        // Same synchronous commit as the edit(commit = true) helper, but this function is not
        // suspend, so it blocks whatever thread calls it.
        preferences.edit().putLong(KEY_INTERSTITIAL_LAST_SHOW_TIME, value.time).commit()
    }

    override fun getInterstitialLastShowTime(): Date? {
        val time = preferences.getLong(KEY_INTERSTITIAL_LAST_SHOW_TIME, -1)
        return if(time == -1L) null else Date(time)
    }

    override suspend fun setWebSubscriptionEmail(value: String?) {
        preferences.edit(commit = true) {
            // Storing null removes the key in SharedPreferences, so getWebSubscriptionEmail
            // returns null afterwards.
            putString(KEY_WEB_SUBSCRIPTION_EMAIL, value)
        }
    }

    override suspend fun getWebSubscriptionEmail(): String? =
        preferences.getString(KEY_WEB_SUBSCRIPTION_EMAIL, null)

    override suspend fun clearAll() {
        // Removes every key, including environment, privacy acceptance and the first-launch flag,
        // so each getter returns its default after this call.
        preferences.edit(commit = true) {
            clear()
        }
    }

    /**
     * A plain synchronous read that defaults to 0 when no check has been recorded.
     */
    override fun getPostNotificationPermissionCheckAmount(): Int {
        return preferences.getInt(KEY_POST_NOTIFICATION_PERMISSION_CHECK_AMOUNT, 0)
    }

    override fun setPostNotificationPermissionCheckAmount(amount: Int) {
        preferences.edit(commit = true) {
            putInt(KEY_POST_NOTIFICATION_PERMISSION_CHECK_AMOUNT, amount)
        }
    }

    override fun getTrialInformationTime(): Long? {
        // Long.MIN_VALUE marks "unset", so every other long, including -1 and 0, survives a write
        // and a read unchanged.
        val time = preferences.getLong(KEY_TRIAL_INFORMATION_TIME, Long.MIN_VALUE)
        return if (time == Long.MIN_VALUE) null else time
    }

    override fun setTrialInformationTime(timeMs: Long) {
        preferences.edit(commit = true) {
            putLong(KEY_TRIAL_INFORMATION_TIME, timeMs)
        }
    }

    override fun getBlockAppsHintTime(): Long? {
        // Uses the same sentinel as the trial time: setting Long.MIN_VALUE here makes the getter
        // report null.
        val time = preferences.getLong(KEY_BLOCK_APPS_HINT_TIME, Long.MIN_VALUE)
        return if (time == Long.MIN_VALUE) null else time
    }

    override fun setBlockAppsHintTime(timeMs: Long) {
        preferences.edit(commit = true) {
            putLong(KEY_BLOCK_APPS_HINT_TIME, timeMs)
        }
    }
}
