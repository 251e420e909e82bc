/*
 * Gives the container a construction function for the use case that cleans up the oldest user
 * notifications. It combines settings and notification storage, both fetched from the calling
 * scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.CleanupOldestUserNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for CleanupOldestUserNotificationsUseCase; resolves SettingsRepository and NotificationsRepository by type and ignores the passed parameters.
 */
internal object CleanupOldestUserNotificationsUseCaseDefinition : Function2<Scope, ParametersHolder, CleanupOldestUserNotificationsUseCase> {
    /**
     * The arguments must stay in the constructor's order, settings first. Both are resolved on
     * every call, and a missing definition for either makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CleanupOldestUserNotificationsUseCase =
        CleanupOldestUserNotificationsUseCase(
            scope.get<SettingsRepository>(),
            scope.get<NotificationsRepository>(),
        )
}
