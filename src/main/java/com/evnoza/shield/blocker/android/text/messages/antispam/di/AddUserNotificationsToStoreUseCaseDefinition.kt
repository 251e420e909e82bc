/*
 * Creates an AddUserNotificationsToStoreUseCase for Koin, taking its only dependency, a
 * NotificationsRepository, from the resolving scope; because the object keeps no state, the same
 * instance can serve every lookup.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddUserNotificationsToStoreUseCaseDefinition : Function2<Scope, ParametersHolder, AddUserNotificationsToStoreUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AddUserNotificationsToStoreUseCase =
        AddUserNotificationsToStoreUseCase(
            scope.get<NotificationsRepository>()
        )
}
