/*
 * Supplies Koin with a reusable definition function that builds SetAutoStartEnabledUseCase from
 * the SettingsRepository registered in the resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.SetAutoStartEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SetAutoStartEnabledUseCase; resolves SettingsRepository by type and ignores the passed parameters.
 */
internal object SetAutoStartEnabledUseCaseDefinition : Function2<Scope, ParametersHolder, SetAutoStartEnabledUseCase> {
    /**
     * Each call builds a new use case, and Koin throws if the scope cannot resolve a
     * SettingsRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetAutoStartEnabledUseCase =
        SetAutoStartEnabledUseCase(
            scope.get<SettingsRepository>(),
        )
}
