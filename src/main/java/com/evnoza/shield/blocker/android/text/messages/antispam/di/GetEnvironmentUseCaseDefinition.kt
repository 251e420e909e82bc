/*
 * Creates GetEnvironmentUseCase for Koin from the SettingsRepository bound in the calling scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetEnvironmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEnvironmentUseCaseDefinition : Function2<Scope, ParametersHolder, GetEnvironmentUseCase> {
    /**
     * Only the default, unqualified SettingsRepository binding is fetched; extra parameters are
     * discarded.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = GetEnvironmentUseCase(scope.get(SettingsRepository::class, null, null))
}
