/*
 * Creates a SetSubAppSentSuccessUseCase around the SettingsRepository taken from the Koin scope,
 * as a function object that Koin can invoke as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetSubAppSentSuccessUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetSubAppSentSuccessUseCaseDefinition :
    Function2<Scope, ParametersHolder, SetSubAppSentSuccessUseCase> {
    /**
     * Each call constructs a new use case. Runtime parameters are ignored, and a missing
     * repository makes scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SetSubAppSentSuccessUseCase =
        SetSubAppSentSuccessUseCase(
            scope.get<SettingsRepository>(),
        )
}
