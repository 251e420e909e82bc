/*
 * Builds GetUseModeTypeUseCase by pulling SettingsRepository out of the supplied Koin scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetUseModeTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for GetUseModeTypeUseCase, read counterpart of SetUseModeTypeUseCaseDefinition over
 * SettingsRepository.
 */
internal object GetUseModeTypeUseCaseDefinition : Function2<Scope, ParametersHolder, GetUseModeTypeUseCase> {

    /**
     * scope.get throws when no SettingsRepository binding is reachable from this scope, so that
     * module must be loaded alongside this one; runtime parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUseModeTypeUseCase =
        GetUseModeTypeUseCase(
            scope.get<SettingsRepository>()
        )
}
