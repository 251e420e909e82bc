/*
 * Creates SetNotificationModeTypeUseCase for Koin with the SettingsRepository from the current
 * scope; it resolves the same repository type as GetNotificationModeTypeUseCaseDefinition and
 * ignores any runtime parameters.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetNotificationModeTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetNotificationModeTypeUseCaseDefinition : Function2<Scope, ParametersHolder, SetNotificationModeTypeUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SetNotificationModeTypeUseCase =
        SetNotificationModeTypeUseCase(
            scope.get<SettingsRepository>()
        )
}
