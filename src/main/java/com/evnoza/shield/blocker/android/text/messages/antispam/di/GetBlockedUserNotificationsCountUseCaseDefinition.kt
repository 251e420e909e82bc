/*
 * Resolves a SettingsRepository from the given Koin scope and wraps it in a
 * GetBlockedUserNotificationsCountUseCase.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetBlockedUserNotificationsCountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBlockedUserNotificationsCountUseCaseDefinition : Function2<Scope, ParametersHolder, GetBlockedUserNotificationsCountUseCase> {

    /**
     * Nothing is cached here; whether callers share one instance depends on how this definition is
     * registered, as single or factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBlockedUserNotificationsCountUseCase =
        GetBlockedUserNotificationsCountUseCase(
            scope.get<SettingsRepository>()
        )
}
