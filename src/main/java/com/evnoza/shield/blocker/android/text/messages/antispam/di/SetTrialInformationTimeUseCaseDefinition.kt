/*
 * Supplies SetTrialInformationTimeUseCase to Koin, constructed with the SettingsRepository
 * resolved from the scope given to invoke.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.SetTrialInformationTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetTrialInformationTimeUseCaseDefinition : Function2<Scope, ParametersHolder, SetTrialInformationTimeUseCase> {
    /**
     * Only the unqualified SettingsRepository binding is consulted, and any injected parameters
     * are left unused.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SetTrialInformationTimeUseCase(scope.get(SettingsRepository::class, null, null))
}
