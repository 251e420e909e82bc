/*
 * Builds SetUseModeTypeUseCase from the scope's SettingsRepository; the ParametersHolder is
 * unused, so the use case depends only on what the Koin graph provides.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetUseModeTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetUseModeTypeUseCaseDefinition : Function2<Scope, ParametersHolder, SetUseModeTypeUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SetUseModeTypeUseCase =
        SetUseModeTypeUseCase(
            scope.get<SettingsRepository>()
        )
}
