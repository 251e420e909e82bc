/*
 * Creates a SetDemoModeExpiredInUseCase from the ConfigManager and SettingsRepository resolved in
 * the Koin scope, packaged as a function object that Koin invokes as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetDemoModeExpiredInUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetDemoModeExpiredInUseCaseDefinition :
    Function2<Scope, ParametersHolder, SetDemoModeExpiredInUseCase> {
    /**
     * The arguments are positional, so ConfigManager must stay first to match the constructor.
     * Parameters are unused, and either missing registration makes scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SetDemoModeExpiredInUseCase =
        SetDemoModeExpiredInUseCase(
            scope.get<ConfigManager>(),
            scope.get<SettingsRepository>(),
        )
}
