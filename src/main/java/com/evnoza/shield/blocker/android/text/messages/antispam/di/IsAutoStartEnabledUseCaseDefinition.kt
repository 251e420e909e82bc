/*
 * Supplies Koin with a reusable definition function that builds IsAutoStartEnabledUseCase from the
 * SettingsRepository registered in the resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.IsAutoStartEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for IsAutoStartEnabledUseCase; resolves SettingsRepository by type and ignores the passed parameters.
 */
internal object IsAutoStartEnabledUseCaseDefinition : Function2<Scope, ParametersHolder, IsAutoStartEnabledUseCase> {
    /**
     * Each call builds a new use case, and Koin throws if the scope cannot resolve a
     * SettingsRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsAutoStartEnabledUseCase =
        IsAutoStartEnabledUseCase(
            scope.get<SettingsRepository>(),
        )
}
