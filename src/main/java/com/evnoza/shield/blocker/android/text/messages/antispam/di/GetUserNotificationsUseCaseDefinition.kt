/*
 * Creates a GetUserNotificationsUseCase from the notifications repository and the
 * disabled-applications repository found in the Koin scope, wrapped as a function object that Koin
 * can call as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetUserNotificationsUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetUserNotificationsUseCase> {
    /**
     * Each call constructs a new use case. The parameters holder is unused, and a missing
     * registration for either repository makes scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetUserNotificationsUseCase =
        GetUserNotificationsUseCase(
            scope.get<NotificationsRepository>(),
            scope.get<DisabledApplicationsRepository>(),
        )
}
