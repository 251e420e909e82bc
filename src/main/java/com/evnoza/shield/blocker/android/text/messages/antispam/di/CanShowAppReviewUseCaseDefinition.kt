/*
 * Creates a CanShowAppReviewUseCase from the SettingsRepository held in the Koin scope, as a
 * function object that Koin can call directly as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.CanShowAppReviewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CanShowAppReviewUseCaseDefinition :
    Function2<Scope, ParametersHolder, CanShowAppReviewUseCase> {
    /**
     * The parameters holder is ignored, and scope.get throws if no SettingsRepository is
     * registered in the scope.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CanShowAppReviewUseCase =
        CanShowAppReviewUseCase(
            scope.get<SettingsRepository>(),
        )
}
