/*
 * Supplies Koin with a reusable definition function that builds
 * RemoveUserApplicationFromBlockedUseCase from the BlockedApplicationsRepository registered in the
 * resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.RemoveUserApplicationFromBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for RemoveUserApplicationFromBlockedUseCase; resolves BlockedApplicationsRepository by type and ignores the passed parameters.
 */
internal object RemoveUserApplicationFromBlockedUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveUserApplicationFromBlockedUseCase> {
    /**
     * Each call builds a new use case, so whether callers share one instance depends on how this
     * object is registered. Koin throws if the repository cannot be resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveUserApplicationFromBlockedUseCase =
        RemoveUserApplicationFromBlockedUseCase(
            scope.get<BlockedApplicationsRepository>(),
        )
}
