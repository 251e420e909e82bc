/*
 * Supplies Koin with a reusable definition function that builds IsProtectionEnabledUseCase from
 * the SettingsRepository registered in the resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.IsProtectionEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for IsProtectionEnabledUseCase; resolves SettingsRepository by type and ignores the passed parameters.
 */
internal object IsProtectionEnabledUseCaseDefinition : Function2<Scope, ParametersHolder, IsProtectionEnabledUseCase> {
    /**
     * Each call builds a new use case, and Koin throws if the scope cannot resolve a
     * SettingsRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsProtectionEnabledUseCase =
        IsProtectionEnabledUseCase(
            scope.get<SettingsRepository>(),
        )
}
