/*
 * Provides the container with a function that builds the use case for adding user applications to
 * the blocked set, wiring in its only dependency from the calling scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for AddUserApplicationToBlockedUseCase; resolves BlockedApplicationsRepository by type and ignores the passed parameters.
 */
internal object AddUserApplicationToBlockedUseCaseDefinition : Function2<Scope, ParametersHolder, AddUserApplicationToBlockedUseCase> {
    /**
     * Resolution fails with a Koin exception if BlockedApplicationsRepository is not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddUserApplicationToBlockedUseCase =
        AddUserApplicationToBlockedUseCase(
            scope.get<BlockedApplicationsRepository>(),
        )
}
