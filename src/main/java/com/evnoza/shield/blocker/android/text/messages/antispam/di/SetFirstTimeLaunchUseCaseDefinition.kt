/*
 * Creates a SetFirstTimeLaunchUseCase from the SettingsRepository held in the Koin scope, as a
 * function object usable directly as a Koin definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetFirstTimeLaunchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetFirstTimeLaunchUseCaseDefinition :
    Function2<Scope, ParametersHolder, SetFirstTimeLaunchUseCase> {
    /**
     * Only the scope is consulted; an unregistered repository makes scope.get throw, and
     * parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SetFirstTimeLaunchUseCase =
        SetFirstTimeLaunchUseCase(
            scope.get<SettingsRepository>(),
        )
}
