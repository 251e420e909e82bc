/*
 * Builds GetUserApplicationsUseCase for Koin from three scope lookups: the Android Context, the
 * PackageManager and BlockedApplicationsRepository.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import android.content.Context
import android.content.pm.PackageManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.GetUserApplicationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserApplicationsUseCaseDefinition : Function2<Scope, ParametersHolder, GetUserApplicationsUseCase> {
    /**
     * Arguments are positional, so the get calls must stay in constructor order; if any
     * unqualified binding is missing, Koin throws before construction.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = GetUserApplicationsUseCase(
        scope.get(Context::class, null, null),
        scope.get(PackageManager::class, null, null),
        scope.get(BlockedApplicationsRepository::class, null, null),
    )
}
