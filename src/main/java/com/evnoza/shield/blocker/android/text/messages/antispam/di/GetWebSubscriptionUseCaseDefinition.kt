/*
 * Koin definition for GetWebSubscriptionUseCase that gathers a Tracker, the SettingsRepository and
 * the WebSubscriptionRepository from the calling scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWebSubscriptionUseCaseDefinition : Function2<Scope, ParametersHolder, GetWebSubscriptionUseCase> {
    /**
     * The three dependencies are resolved in constructor order, Tracker first, each with a null
     * qualifier; the parameters holder goes unused, and Koin throws if any binding cannot be
     * found.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = GetWebSubscriptionUseCase(
        scope.get(Tracker::class, null, null),
        scope.get(SettingsRepository::class, null, null),
        scope.get(WebSubscriptionRepository::class, null, null),
    )
}
