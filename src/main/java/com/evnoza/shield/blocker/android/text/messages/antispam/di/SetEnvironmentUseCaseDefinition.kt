/*
 * Builds SetEnvironmentUseCase for Koin around the scope's SettingsRepository.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetEnvironmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetEnvironmentUseCaseDefinition : Function2<Scope, ParametersHolder, SetEnvironmentUseCase> {
    /**
     * The ParametersHolder is never read; a missing unqualified SettingsRepository makes Koin
     * throw instead of returning a use case.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SetEnvironmentUseCase(scope.get(SettingsRepository::class, null, null))
}
