/*
 * Koin definition function that creates GetBlockAppsHintTimeUseCase, handing it the
 * SettingsRepository found in the calling scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.GetBlockAppsHintTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBlockAppsHintTimeUseCaseDefinition : Function2<Scope, ParametersHolder, GetBlockAppsHintTimeUseCase> {
    /**
     * Each call builds a new instance; Koin throws during resolution if no unqualified
     * SettingsRepository is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = GetBlockAppsHintTimeUseCase(scope.get(SettingsRepository::class, null, null))
}
