/*
 * Supplies the dependency container with a construction function for the disabled-applications use
 * case. The container invokes it with the requesting scope, and the single repository argument is
 * fetched from that scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.AddApplicationToDisabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for AddApplicationToDisabledUseCase; resolves DisabledApplicationsRepository by type and ignores the passed parameters.
 */
internal object AddApplicationToDisabledUseCaseDefinition : Function2<Scope, ParametersHolder, AddApplicationToDisabledUseCase> {
    /**
     * Koin throws if no DisabledApplicationsRepository can be resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddApplicationToDisabledUseCase =
        AddApplicationToDisabledUseCase(
            scope.get<DisabledApplicationsRepository>(),
        )
}
