/*
 * Creates an ExpireDemoModeOrSubscriptionIfNeededUseCase by resolving five collaborators from the
 * Koin scope: router, tracker, settings repository, billing client wrapper and web subscription
 * repository. Because the object is a Function2 over scope and parameters, it can stand directly
 * as a Koin definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.data.billing.BillingClientWrapper
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.ExpireDemoModeOrSubscriptionIfNeededUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExpireDemoModeOrSubscriptionIfNeededUseCaseDefinition :
    Function2<Scope, ParametersHolder, ExpireDemoModeOrSubscriptionIfNeededUseCase> {
    /**
     * The arguments are positional, so their order must match the constructor's. Any type not
     * registered in the scope makes scope.get throw, and runtime parameters are never read.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ExpireDemoModeOrSubscriptionIfNeededUseCase =
        ExpireDemoModeOrSubscriptionIfNeededUseCase(
            scope.get<AppRouter>(),
            scope.get<Tracker>(),
            scope.get<SettingsRepository>(),
            scope.get<BillingClientWrapper>(),
            scope.get<WebSubscriptionRepository>(),
        )
}
