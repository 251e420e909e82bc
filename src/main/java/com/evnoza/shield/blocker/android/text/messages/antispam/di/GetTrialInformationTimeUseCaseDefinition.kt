/*
 * Produces GetTrialInformationTimeUseCase for Koin by resolving SettingsRepository from the
 * supplied scope and passing it to the constructor.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetTrialInformationTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTrialInformationTimeUseCaseDefinition : Function2<Scope, ParametersHolder, GetTrialInformationTimeUseCase> {
    /**
     * Qualifier and lookup parameters are both null, so the default SettingsRepository binding is
     * the one injected.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = GetTrialInformationTimeUseCase(scope.get(SettingsRepository::class, null, null))
}
