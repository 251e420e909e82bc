/*
 * Resolves a SnoozeNotificationsRepository and a CacheRepository from the Koin scope and passes
 * both to a new RemoveSnoozeNotificationFromHideUseCase.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.RemoveSnoozeNotificationFromHideUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for RemoveSnoozeNotificationFromHideUseCase. Its argument order, snooze then
 * cache, is the reverse of GetSnoozeNotificationsUseCaseDefinition.
 */
internal object RemoveSnoozeNotificationFromHideUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveSnoozeNotificationFromHideUseCase> {

    /**
     * Both lookups go through the same scope, so the repositories come from wherever that scope
     * resolves them; a failed lookup for either type throws before the constructor runs, and the
     * ParametersHolder is never consulted.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveSnoozeNotificationFromHideUseCase =
        RemoveSnoozeNotificationFromHideUseCase(
            scope.get<SnoozeNotificationsRepository>(),
            scope.get<CacheRepository>()
        )
}
