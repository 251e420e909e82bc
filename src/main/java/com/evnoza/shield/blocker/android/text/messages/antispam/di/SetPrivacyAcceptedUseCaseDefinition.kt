/*
 * Creates a SetPrivacyAcceptedUseCase backed by the SettingsRepository resolved from the Koin
 * scope, shaped as a function Koin can call as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.SetPrivacyAcceptedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetPrivacyAcceptedUseCaseDefinition :
    Function2<Scope, ParametersHolder, SetPrivacyAcceptedUseCase> {
    /**
     * The parameters holder is never read, and scope.get throws if the repository is not
     * registered.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SetPrivacyAcceptedUseCase =
        SetPrivacyAcceptedUseCase(
            scope.get<SettingsRepository>(),
        )
}
