/*
 * Wires GetNotificationModeTypeUseCase to the SettingsRepository found in the calling Koin scope;
 * the ParametersHolder argument is accepted only to fit the definition signature and is never
 * read.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetNotificationModeTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNotificationModeTypeUseCaseDefinition : Function2<Scope, ParametersHolder, GetNotificationModeTypeUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetNotificationModeTypeUseCase =
        GetNotificationModeTypeUseCase(
            scope.get<SettingsRepository>()
        )
}
