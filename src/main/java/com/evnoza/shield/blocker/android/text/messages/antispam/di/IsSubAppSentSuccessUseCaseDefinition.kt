/*
 * Creates an IsSubAppSentSuccessUseCase using the SettingsRepository resolved from the Koin scope,
 * exposed as a function object Koin can call as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsSubAppSentSuccessUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IsSubAppSentSuccessUseCaseDefinition :
    Function2<Scope, ParametersHolder, IsSubAppSentSuccessUseCase> {
    /**
     * Each call yields a new use case. Parameters are ignored, and an unregistered repository
     * makes scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IsSubAppSentSuccessUseCase =
        IsSubAppSentSuccessUseCase(
            scope.get<SettingsRepository>(),
        )
}
