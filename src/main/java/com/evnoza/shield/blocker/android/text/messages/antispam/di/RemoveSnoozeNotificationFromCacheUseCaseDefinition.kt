/*
 * Constructs RemoveSnoozeNotificationFromCacheUseCase around the CacheRepository resolved from the
 * scope given to invoke, the same repository type the add-to-cache definition injects.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.RemoveSnoozeNotificationFromCacheUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveSnoozeNotificationFromCacheUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveSnoozeNotificationFromCacheUseCase> {

    /**
     * The parameters holder goes unused, so nothing supplied at the injection site changes the
     * result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveSnoozeNotificationFromCacheUseCase =
        RemoveSnoozeNotificationFromCacheUseCase(
            scope.get<CacheRepository>()
        )
}
