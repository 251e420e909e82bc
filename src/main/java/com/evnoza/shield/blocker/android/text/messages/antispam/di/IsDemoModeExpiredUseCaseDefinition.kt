/*
 * Creates an IsDemoModeExpiredUseCase backed by the SettingsRepository resolved from the Koin
 * scope, as a function object usable as a Koin definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsDemoModeExpiredUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IsDemoModeExpiredUseCaseDefinition :
    Function2<Scope, ParametersHolder, IsDemoModeExpiredUseCase> {
    /**
     * The parameters holder is not read, and scope.get throws when no repository is registered.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IsDemoModeExpiredUseCase =
        IsDemoModeExpiredUseCase(
            scope.get<SettingsRepository>(),
        )
}
