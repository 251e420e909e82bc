/*
 * Streams the merged set of snoozed notifications from the cache and from the hidden-notification
 * repository. combine re-emits with the latest value of each source whenever either flow emits.
 * mapLatest turns each pair into a new set and cancels any build still running for an older pair.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.HiddenSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.toHiddenSnoozeNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

class GetSnoozeNotificationsUseCase(
    private val cacheRepository: CacheRepository,
    private val snoozeNotificationsRepository: SnoozeNotificationsRepository
) : FlowUseCase<NoParams, Set<HiddenSnoozeNotification>>() {

    override fun executeOnBackground(params: NoParams): Flow<Set<HiddenSnoozeNotification>> =
        cacheRepository
            .getSnoozeNotifications()
            .combine(snoozeNotificationsRepository.getAll()) { cached, hidden ->
                listOf(cached, hidden)
            }
            .mapLatest { notifications ->
                val cached = notifications[0]
                val hidden = notifications[1]
                val unique = linkedSetOf<HiddenSnoozeNotification>()
                unique.addAll(
                    cached
                        .filter { cachedItem -> hidden.any { it.pkg == cachedItem.pkg }.not() }
                        .map { it.toHiddenSnoozeNotification(false) }
                )
                unique.addAll(hidden.map { it.toHiddenSnoozeNotification(true) })
                unique
            }
}
