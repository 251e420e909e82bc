/*
 * Provides GetSnoozeNotificationsUseCase to Koin, giving it both a CacheRepository and a
 * SnoozeNotificationsRepository from the scope being resolved.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.GetSnoozeNotificationsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSnoozeNotificationsUseCaseDefinition : Function2<Scope, ParametersHolder, GetSnoozeNotificationsUseCase> {

    /**
     * The cache repository is fetched and passed first, then the snooze repository, matching the
     * constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSnoozeNotificationsUseCase =
        GetSnoozeNotificationsUseCase(
            scope.get<CacheRepository>(),
            scope.get<SnoozeNotificationsRepository>()
        )
}
