/*
 * Use case that passes one UserSnoozeNotification to CacheRepository.removeSnoozeNotification.
 * Unlike the hide-removal use case, it changes only the cache and leaves
 * SnoozeNotificationsRepository alone.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class RemoveSnoozeNotificationFromCacheUseCase(
    private val repository: CacheRepository
) : UseCase<UserSnoozeNotification, Unit>() {

    override suspend fun executeOnBackground(params: UserSnoozeNotification) =
        repository.removeSnoozeNotification(params)

}
