/*
 * Creates a GetWebSubscriptionEmailUseCase whose only dependency, SettingsRepository, is resolved
 * from the Koin scope. Its function shape lets Koin call the object directly as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetWebSubscriptionEmailUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetWebSubscriptionEmailUseCase> {
    /**
     * Runtime parameters passed by the caller are ignored.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): GetWebSubscriptionEmailUseCase =
        GetWebSubscriptionEmailUseCase(
            scope.get<SettingsRepository>(),
        )
}
