/*
 * Deletes stored user notifications older than the configured history period. It reads the period
 * from settings as hours and builds a cutoff from the current time. It then takes one snapshot
 * each of the application and web notification flows, merges them, and removes every entry created
 * before the cutoff in one call.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

import kotlinx.coroutines.flow.firstOrNull

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZonedDateTime

import timber.log.Timber

class CleanupOldestUserNotificationsUseCase(
    private val settingsRepository: SettingsRepository,
    private val notificationsRepository: NotificationsRepository
) :
    UseCase<NoParams, Unit>() {

    override suspend fun executeOnBackground(params: NoParams) {
        val dateTime = ZonedDateTime.now()
        val historyPeriod = settingsRepository.getNotificationHistoryPeriod()
        // Example: a period of 24 at 10:00 gives a cutoff of 10:00 the previous day.
        val historyDateTime = dateTime.minusHours(historyPeriod.toLong())

        // Converted to a Date because createdAt is compared against a Date below.
        val date = DateTimeUtils.toDate(historyDateTime.toInstant())

        val allApplicationNotifications =
            notificationsRepository.getAll(NotificationType.Application).firstOrNull().orEmpty()
        val allWebNotifications =
            notificationsRepository.getAll(NotificationType.Web).firstOrNull().orEmpty()

        val allNotifications = mutableListOf<UserNotification>().apply {
            addAll(allApplicationNotifications)
            addAll(allWebNotifications)
        }

        // The comparison is strict, so a notification created exactly at the cutoff is kept.
        val removeList = allNotifications.filter { it.createdAt < date }

        Timber.d("${removeList.size} notifications have been removed")

        notificationsRepository.remove(removeList)
    }
}
