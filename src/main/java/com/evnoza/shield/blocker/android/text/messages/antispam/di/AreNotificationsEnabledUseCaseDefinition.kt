/*
 * Supplies Koin with a factory that builds AreNotificationsEnabledUseCase around the PushRepo
 * resolved from the requesting scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.repository.PushRepo
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase.AreNotificationsEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AreNotificationsEnabledUseCaseDefinition : Function2<Scope, ParametersHolder, AreNotificationsEnabledUseCase> {
    /**
     * Ignores the parameters holder; the null qualifier means only the unqualified PushRepo
     * binding is used.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = AreNotificationsEnabledUseCase(scope.get(PushRepo::class, null, null))
}
