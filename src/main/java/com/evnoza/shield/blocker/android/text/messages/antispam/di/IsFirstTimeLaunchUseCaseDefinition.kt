/*
 * Creates an IsFirstTimeLaunchUseCase around the SettingsRepository taken from the Koin scope,
 * shaped as a function Koin can invoke as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsFirstTimeLaunchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IsFirstTimeLaunchUseCaseDefinition :
    Function2<Scope, ParametersHolder, IsFirstTimeLaunchUseCase> {
    /**
     * Only the scope is used; the parameters holder is ignored, and a missing repository makes
     * scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IsFirstTimeLaunchUseCase =
        IsFirstTimeLaunchUseCase(
            scope.get<SettingsRepository>(),
        )
}
