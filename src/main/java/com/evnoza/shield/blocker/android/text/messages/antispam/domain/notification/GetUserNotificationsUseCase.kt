/*
 * Streams the stored notifications of one type from NotificationsRepository and can hide those
 * whose package is in the disabled-applications list. If includeDisabled is true, which is the
 * default, the repository flow is returned unchanged. Otherwise it is combined with
 * DisabledApplicationsRepository.getAll() and filtered on each emission.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

class GetUserNotificationsUseCase(
    private val notificationsRepository: NotificationsRepository,
    private val disabledApplicationsRepository: DisabledApplicationsRepository,
) : FlowUseCase<GetUserNotificationsUseCase.Params, List<UserNotification>>() {

    override fun executeOnBackground(params: Params): Flow<List<UserNotification>> {
        return if (params.includeDisabled) {
            notificationsRepository.getAll(params.type)
        } else {
            // combine first emits once both sources have emitted, then again whenever either one
            // emits, so the result updates when an app is disabled or re-enabled. mapLatest
            // cancels filtering of an older pair when a newer one arrives.
            notificationsRepository.getAll(params.type)
                .combine(disabledApplicationsRepository.getAll()) { notifications, disabled ->
                    listOf(notifications, disabled)
                }
                .mapLatest {
                    // Indexes 0 and 1 follow the order of the combine lambda above, and these
                    // casts depend on that order.
                    val notifications = it[0] as List<UserNotification>
                    val disabled = it[1] as List<String>
                    // Drop notifications coming from disabled applications
                    notifications.filter { notification -> notification.pkg !in disabled }
                }
        }
    }

    data class Params(
        val type: NotificationType,
        val includeDisabled: Boolean = true,
    )
}
