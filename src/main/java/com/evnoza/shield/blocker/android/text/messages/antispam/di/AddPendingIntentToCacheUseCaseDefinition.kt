/*
 * Lets the container build the pending-intent caching use case on demand, taking its
 * CacheRepository from whichever scope invokes it.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.AddPendingIntentToCacheUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for AddPendingIntentToCacheUseCase; resolves CacheRepository by type and ignores the passed parameters.
 */
internal object AddPendingIntentToCacheUseCaseDefinition : Function2<Scope, ParametersHolder, AddPendingIntentToCacheUseCase> {
    /**
     * Each invocation constructs a new use case; a missing CacheRepository definition makes
     * scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddPendingIntentToCacheUseCase =
        AddPendingIntentToCacheUseCase(
            scope.get<CacheRepository>(),
        )
}
