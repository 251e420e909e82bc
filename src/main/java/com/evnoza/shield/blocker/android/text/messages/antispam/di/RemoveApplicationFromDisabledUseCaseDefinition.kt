/*
 * Koin definition that creates RemoveApplicationFromDisabledUseCase with a
 * DisabledApplicationsRepository taken from the calling scope; as an object it carries no fields,
 * so invoking it repeatedly only repeats the lookup and construction.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.RemoveApplicationFromDisabledUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveApplicationFromDisabledUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveApplicationFromDisabledUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveApplicationFromDisabledUseCase =
        RemoveApplicationFromDisabledUseCase(
            scope.get<DisabledApplicationsRepository>()
        )
}
