/*
 * Koin factory producing SetBlockAppsHintTimeUseCase, backed by the SettingsRepository available
 * in the calling scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.SetBlockAppsHintTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBlockAppsHintTimeUseCaseDefinition : Function2<Scope, ParametersHolder, SetBlockAppsHintTimeUseCase> {
    /**
     * The lookup uses no qualifier and no parameters, so only the default SettingsRepository
     * binding can satisfy it.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = SetBlockAppsHintTimeUseCase(scope.get(SettingsRepository::class, null, null))
}
