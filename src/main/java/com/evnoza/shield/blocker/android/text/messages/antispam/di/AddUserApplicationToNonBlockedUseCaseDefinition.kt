/*
 * Koin definition that builds AddUserApplicationToNonBlockedUseCase, handing it the
 * NonBlockedApplicationsRepository it writes to, taken from the resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToNonBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddUserApplicationToNonBlockedUseCaseDefinition : Function2<Scope, ParametersHolder, AddUserApplicationToNonBlockedUseCase> {
	override
	/**
	 * The repository is resolved by class with no qualifier and no parameters, so the scope needs
	 * an unqualified NonBlockedApplicationsRepository definition or resolution fails.
	 */
	fun invoke(scope: Scope, parameters: ParametersHolder): AddUserApplicationToNonBlockedUseCase = AddUserApplicationToNonBlockedUseCase(scope.get(NonBlockedApplicationsRepository::class, null, null))
}
