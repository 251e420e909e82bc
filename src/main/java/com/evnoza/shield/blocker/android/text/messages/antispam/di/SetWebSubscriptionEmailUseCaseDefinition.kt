/*
 * Koin definition that constructs SetWebSubscriptionEmailUseCase from the SettingsRepository bound
 * in the calling scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.SetWebSubscriptionEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetWebSubscriptionEmailUseCaseDefinition : Function2<Scope, ParametersHolder, SetWebSubscriptionEmailUseCase> {
    /**
     * Parameters are ignored and the repository is resolved with a null qualifier; Koin throws if
     * that default binding is absent.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SetWebSubscriptionEmailUseCase(scope.get(SettingsRepository::class, null, null))
}
