/*
 * Supplies ShouldBeSnoozedNotificationUseCase to Koin by injecting the
 * SnoozeNotificationsRepository resolved from the scope; the stateless object can be registered
 * directly as the definition because it implements Function2 over Scope and ParametersHolder.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.ShouldBeSnoozedNotificationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldBeSnoozedNotificationUseCaseDefinition : Function2<Scope, ParametersHolder, ShouldBeSnoozedNotificationUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ShouldBeSnoozedNotificationUseCase =
        ShouldBeSnoozedNotificationUseCase(
            scope.get<SnoozeNotificationsRepository>()
        )
}
