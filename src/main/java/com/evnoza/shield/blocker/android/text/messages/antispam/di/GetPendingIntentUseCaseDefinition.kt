/*
 * Supplies Koin with a reusable definition function that builds GetPendingIntentUseCase from the
 * CacheRepository registered in the resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.GetPendingIntentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for GetPendingIntentUseCase; resolves CacheRepository by type and ignores the passed parameters.
 */
internal object GetPendingIntentUseCaseDefinition : Function2<Scope, ParametersHolder, GetPendingIntentUseCase> {
    /**
     * Each call builds a new use case, and Koin throws if the scope cannot resolve a
     * CacheRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPendingIntentUseCase =
        GetPendingIntentUseCase(
            scope.get<CacheRepository>(),
        )
}
