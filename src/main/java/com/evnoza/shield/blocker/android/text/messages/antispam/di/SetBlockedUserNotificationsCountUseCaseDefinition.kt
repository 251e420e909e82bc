/*
 * Koin definition that hands the SettingsRepository from the resolving scope to a new
 * SetBlockedUserNotificationsCountUseCase.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.SetBlockedUserNotificationsCountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SetBlockedUserNotificationsCountUseCase, the writing side paired with
 * GetBlockedUserNotificationsCountUseCaseDefinition over SettingsRepository.
 */
internal object SetBlockedUserNotificationsCountUseCaseDefinition : Function2<Scope, ParametersHolder, SetBlockedUserNotificationsCountUseCase> {

    /**
     * Because it resolves the same SettingsRepository type as the getter's definition, both use
     * cases see the same repository instance whenever that repository is bound as a single.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetBlockedUserNotificationsCountUseCase =
        SetBlockedUserNotificationsCountUseCase(
            scope.get<SettingsRepository>()
        )
}
