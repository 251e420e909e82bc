/*
 * Use case that passes one UserSnoozeNotification to CacheRepository.addSnoozeNotification on the
 * UseCase background path and returns that call's result as Unit.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class AddSnoozeNotificationToCacheUseCase(
    private val repository: CacheRepository
) : UseCase<UserSnoozeNotification, Unit>() {

    override suspend fun executeOnBackground(params: UserSnoozeNotification) =
        repository.addSnoozeNotification(params)
}
