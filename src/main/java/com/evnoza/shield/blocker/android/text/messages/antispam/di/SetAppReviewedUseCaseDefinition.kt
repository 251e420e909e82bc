/*
 * Creates a SetAppReviewedUseCase around the SettingsRepository found in the Koin scope, as a
 * function object Koin can call as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.SetAppReviewedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetAppReviewedUseCaseDefinition :
    Function2<Scope, ParametersHolder, SetAppReviewedUseCase> {
    /**
     * The parameters holder is ignored, and scope.get throws when the repository is missing.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SetAppReviewedUseCase =
        SetAppReviewedUseCase(
            scope.get<SettingsRepository>(),
        )
}
