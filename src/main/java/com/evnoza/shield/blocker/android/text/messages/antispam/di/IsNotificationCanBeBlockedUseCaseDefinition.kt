/*
 * Supplies Koin with a reusable definition function that builds IsNotificationCanBeBlockedUseCase
 * from the platform PackageManager and the BlockedApplicationsRepository, both taken from the
 * resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import android.content.pm.PackageManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.IsNotificationCanBeBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for IsNotificationCanBeBlockedUseCase; resolves PackageManager and BlockedApplicationsRepository by type and ignores the passed parameters.
 */
internal object IsNotificationCanBeBlockedUseCaseDefinition : Function2<Scope, ParametersHolder, IsNotificationCanBeBlockedUseCase> {
    /**
     * The two arguments have different types, so the compiler checks their order against the
     * constructor. Koin throws if either type is not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsNotificationCanBeBlockedUseCase =
        IsNotificationCanBeBlockedUseCase(
            scope.get<PackageManager>(),
            scope.get<BlockedApplicationsRepository>(),
        )
}
