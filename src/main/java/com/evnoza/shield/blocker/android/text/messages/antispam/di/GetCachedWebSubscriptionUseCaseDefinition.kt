/*
 * Function object Koin can call to produce GetCachedWebSubscriptionUseCase, wired to the scope's
 * WebSubscriptionRepository.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetCachedWebSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCachedWebSubscriptionUseCaseDefinition : Function2<Scope, ParametersHolder, GetCachedWebSubscriptionUseCase> {
    /**
     * The lookup passes no qualifier and no parameters, so whatever ParametersHolder the caller
     * supplies never reaches the repository lookup or the use case.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = GetCachedWebSubscriptionUseCase(scope.get(WebSubscriptionRepository::class, null, null))
}
