/*
 * Supplies Koin with an AddSnoozeNotificationToCacheUseCase: invoke resolves a CacheRepository
 * from the scope it is called on and hands it to the constructor.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.AddSnoozeNotificationToCacheUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddSnoozeNotificationToCacheUseCaseDefinition : Function2<Scope, ParametersHolder, AddSnoozeNotificationToCacheUseCase> {

    /**
     * The parameters argument is ignored, so any values passed with get or inject never reach the
     * use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddSnoozeNotificationToCacheUseCase =
        AddSnoozeNotificationToCacheUseCase(
            scope.get<CacheRepository>()
        )
}
