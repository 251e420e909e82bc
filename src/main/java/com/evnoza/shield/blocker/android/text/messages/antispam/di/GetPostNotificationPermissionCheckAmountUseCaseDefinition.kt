/*
 * Koin factory for GetPostNotificationPermissionCheckAmountUseCase; it takes its one dependency,
 * SettingsRepository, from the scope passed to invoke.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase.GetPostNotificationPermissionCheckAmountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPostNotificationPermissionCheckAmountUseCaseDefinition : Function2<Scope, ParametersHolder, GetPostNotificationPermissionCheckAmountUseCase> {
    /**
     * Nothing from parameters is used, and a missing unqualified SettingsRepository binding makes
     * Koin fail the lookup before the use case is constructed.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = GetPostNotificationPermissionCheckAmountUseCase(scope.get(SettingsRepository::class, null, null))
}
