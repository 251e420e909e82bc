/*
 * Gives Koin a function that builds RemoveUserNotificationUseCase with the NotificationsRepository
 * from the requesting scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveUserNotificationUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveUserNotificationUseCase> {
    /**
     * A new use case object is made per call; any caching depends on how this definition is
     * registered with Koin.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = RemoveUserNotificationUseCase(scope.get(NotificationsRepository::class, null, null))
}
