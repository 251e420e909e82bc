/*
 * Clears every stored user notification of the given NotificationType in one repository call. The
 * type itself is the use case parameter, and no result is returned.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class RemoveUserNotificationsByTypeUseCase(
    private val repository: NotificationsRepository,
) : UseCase<NotificationType, Unit>() {

    override suspend fun executeOnBackground(params: NotificationType) {
        repository.removeAll(params)
    }
}
