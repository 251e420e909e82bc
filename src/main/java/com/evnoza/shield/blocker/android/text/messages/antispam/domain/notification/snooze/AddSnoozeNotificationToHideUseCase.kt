/*
 * Announces a snoozed notification to in-process listeners, then stores it. The notification first
 * goes out as an extra on a local broadcast. Only after sendBroadcast returns is it added to
 * SnoozeNotificationsRepository.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class AddSnoozeNotificationToHideUseCase(
    private val broadcastManager: LocalBroadcastManager,
    private val repository: SnoozeNotificationsRepository
) : UseCase<UserSnoozeNotification, Unit>() {

    override suspend fun executeOnBackground(params: UserSnoozeNotification) {
        val intent = Intent()
            .apply {
                action = "com.evnoza.shield.blocker.android.text.messages.antispam.snooze.notification"
                // The extra carries params itself, so putExtra accepts it only because
                // UserSnoozeNotification is Parcelable or Serializable.
                putExtra(
                    "com.evnoza.shield.blocker.android.text.messages.antispam.key.snooze.notification",
                    params
                )
            }
        broadcastManager.sendBroadcast(intent)
        // The repository takes a batch, so the single notification is wrapped in a one-item list.
        repository.add(listOf(params))
    }

}
