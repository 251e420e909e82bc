/*
 * Implements SettingsRepository by forwarding every call unchanged to a single SettingsDataSource,
 * with no caching, validation or conversion. Reads come in three shapes depending on the setting:
 * suspend one-shot reads, Flow streams that the caller collects for updates, and plain synchronous
 * getters. Writes are likewise either suspend or plain. The interfaces fix the shape of each
 * member, so changing one means changing SettingsRepository, SettingsDataSource and this class
 * together.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * local is the only backing store, and whatever it persists is what every getter here returns.
 */
class RealSettingsRepository(private val local: SettingsDataSource): SettingsRepository {

    override suspend fun setEnvironment(environment: Environment) {
        local.setEnvironment(environment)
    }

    /**
     * This is a synchronous read, so it can be called outside a coroutine; any blocking comes from
     * the data source.
     */
    override fun getEnvironment(): Environment {
        return local.getEnvironment()
    }

    override suspend fun setFirstTimeLaunch() {
        local.setFirstTimeLaunch()
    }

    /**
     * The Flow is returned as is, so its emissions, threading and completion are those of the data
     * source.
     */
    override fun isFirstTimeLaunch(): Flow<Boolean> {
        return local.isFirstTimeLaunch()
    }

    override suspend fun setProtect(enabled: Boolean) {
        local.setProtect(enabled)
    }

    override fun isProtected(): Flow<Boolean> {
        return local.isProtected()
    }

    /**
     * The period is passed on as a count of hours, with no range check at this layer.
     */
    override suspend fun setNotificationHistoryPeriod(hours: Int) {
        local.setNotificationHistoryPeriod(hours)
    }

    override suspend fun getNotificationHistoryPeriod(): Int {
        return local.getNotificationHistoryPeriod()
    }

    override suspend fun setAutoStart(enabled: Boolean) {
        local.setAutoStart(enabled)
    }

    override fun isAutoStarted(): Flow<Boolean> {
        return local.isAutoStarted()
    }

    /**
     * Passes an absolute count for one NotificationType, so no incrementing happens at this layer
     * and a caller that wants to add must read first.
     */
    override suspend fun setBlockedNotificationsCount(type: NotificationType, count: Int) {
        local.setBlockedNotificationsCount(type, count)
    }

    override fun getBlockedNotificationsCount(type: NotificationType): Flow<Int> {
        return local.getBlockedNotificationsCount(type)
    }

    override suspend fun setNotificationModeType(mode: NotificationModeType) {
        local.setNotificationModeType(mode)
    }

    override fun getNotificationsModeType(): Flow<NotificationModeType> {
        return local.getNotificationsModeType()
    }

    override suspend fun setUseModeType(mode: UseModeType) {
        local.setUseModeType(mode)
    }

    override fun getUseModeType(): Flow<UseModeType> {
        return local.getUseModeType()
    }

    /**
     * A null date is forwarded as well, so clearing the expiry goes through the same call.
     */
    override suspend fun setDemoModeExpiredIn(date: Date?) {
        local.setDemoModeExpiredIn(date)
    }

    override suspend fun getDemoModeExpiredIn(): Date? {
        return local.getDemoModeExpiredIn()
    }

    override suspend fun setPrivacyAccepted(accepted: Boolean) {
        local.setPrivacyAccepted(accepted)
    }

    override suspend fun isPrivacyAccepted(): Boolean {
        return local.isPrivacyAccepted()
    }

    override suspend fun setAppReviewed(value: Boolean) {
        local.setAppReviewed(value)
    }

    override fun isAppReviewed(): Flow<Boolean> {
        return local.isAppReviewed()
    }

    override suspend fun setAppReviewRequestEnabled(value: Boolean) {
        local.setAppReviewRequestEnabled(value)
    }

    override fun isAppReviewRequestEnabled(): Flow<Boolean> {
        return local.isAppReviewRequestEnabled()
    }

    override suspend fun setSubAppSentSuccess() {
        local.setSubAppSentSuccess()
    }

    override suspend fun isSubAppSentSuccess(): Boolean {
        return local.isSubAppSentSuccess()
    }

    /**
     * Unlike most writers here this one is not suspend, so it runs on the caller's thread.
     */
    override fun setInterstitialLastShowTime(value: Date) {
        local.setInterstitialLastShowTime(value)
    }

    override fun getInterstitialLastShowTime(): Date? {
        return local.getInterstitialLastShowTime()
    }

    override suspend fun setWebSubscriptionEmail(value: String?) {
        local.setWebSubscriptionEmail(value)
    }

    override suspend fun getWebSubscriptionEmail(): String? {
        return local.getWebSubscriptionEmail()
    }

    /**
     * What clearAll removes is decided entirely by the data source.
     */
    override suspend fun clearAll() {
        return local.clearAll()
    }

    /**
     * The amount is forwarded without bounds checks, and any counting logic lives with the caller.
     */
    override fun setPostNotificationPermissionCheckAmount(amount: Int) {
        return local.setPostNotificationPermissionCheckAmount(amount)
    }

    override fun getPostNotificationPermissionCheckAmount(): Int {
        return local.getPostNotificationPermissionCheckAmount()
    }

    /**
     * The result is nullable, so callers must handle the case where the data source has no time to
     * give.
     */
    override fun getTrialInformationTime(): Long? {
        return local.getTrialInformationTime()
    }

    /**
     * The time is taken in milliseconds, per the timeMs parameter, and passed on as given.
     */
    override fun setTrialInformationTime(timeMs: Long) {
        return local.setTrialInformationTime(timeMs)
    }

    override fun setBlockAppsHintTime(timeMs: Long) {
        return local.setBlockAppsHintTime(timeMs)
    }

    override fun getBlockAppsHintTime(): Long? {
        return local.getBlockAppsHintTime()
    }
}
