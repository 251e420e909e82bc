/*
 * Creates an IsPrivacyAcceptedUseCase from the SettingsRepository held in the Koin scope, as a
 * function object that serves as a Koin definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.IsPrivacyAcceptedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IsPrivacyAcceptedUseCaseDefinition :
    Function2<Scope, ParametersHolder, IsPrivacyAcceptedUseCase> {
    /**
     * The parameters holder goes unused, and scope.get throws if the repository is not registered.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IsPrivacyAcceptedUseCase =
        IsPrivacyAcceptedUseCase(
            scope.get<SettingsRepository>(),
        )
}
