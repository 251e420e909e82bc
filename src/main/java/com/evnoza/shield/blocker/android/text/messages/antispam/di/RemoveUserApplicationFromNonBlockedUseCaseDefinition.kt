/*
 * Koin definition that creates RemoveUserApplicationFromNonBlockedUseCase, supplying the
 * NonBlockedApplicationsRepository it removes entries from, taken from the resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.RemoveUserApplicationFromNonBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveUserApplicationFromNonBlockedUseCaseDefinition : Function2<Scope, ParametersHolder, RemoveUserApplicationFromNonBlockedUseCase> {
	override
	/**
	 * Lookup is by class only, with no qualifier and no parameters, so an unqualified
	 * NonBlockedApplicationsRepository must be registered in the scope or resolution fails.
	 */
	fun invoke(scope: Scope, parameters: ParametersHolder): RemoveUserApplicationFromNonBlockedUseCase = RemoveUserApplicationFromNonBlockedUseCase(scope.get(NonBlockedApplicationsRepository::class, null, null))
}
