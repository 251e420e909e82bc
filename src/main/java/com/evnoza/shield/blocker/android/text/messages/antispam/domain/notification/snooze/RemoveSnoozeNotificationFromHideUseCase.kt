/*
 * Unsnoozes a notification by removing it from both stores, first from the cache through
 * CacheRepository and then from SnoozeNotificationsRepository. Unlike the add path, it sends no
 * local broadcast.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class RemoveSnoozeNotificationFromHideUseCase(
    private val snoozeNotificationsRepository: SnoozeNotificationsRepository,
    private val cacheRepository: CacheRepository
) : UseCase<UserSnoozeNotification, Unit>() {

    override suspend fun executeOnBackground(params: UserSnoozeNotification) {
        cacheRepository.removeSnoozeNotification(params)
        // The repository removes in batches, so the item is wrapped in a one-item list.
        snoozeNotificationsRepository.remove(listOf(params))
    }

}
