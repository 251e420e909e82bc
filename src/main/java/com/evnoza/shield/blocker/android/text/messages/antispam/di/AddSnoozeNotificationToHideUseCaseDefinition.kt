/*
 * Builds an AddSnoozeNotificationToHideUseCase from two dependencies, a LocalBroadcastManager and
 * a SnoozeNotificationsRepository, each looked up in the scope passed to invoke.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.AddSnoozeNotificationToHideUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddSnoozeNotificationToHideUseCaseDefinition : Function2<Scope, ParametersHolder, AddSnoozeNotificationToHideUseCase> {

    /**
     * Constructor arguments are positional, so keep the broadcast manager first and the repository
     * second to match the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddSnoozeNotificationToHideUseCase =
        AddSnoozeNotificationToHideUseCase(
            scope.get<LocalBroadcastManager>(),
            scope.get<SnoozeNotificationsRepository>()
        )
}
