/*
 * Creates a SetAppReviewRequestEnabledUseCase whose single dependency, SettingsRepository, comes
 * from the Koin scope. The object is a Function2, so Koin can use it directly as a definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.SetAppReviewRequestEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetAppReviewRequestEnabledUseCaseDefinition :
    Function2<Scope, ParametersHolder, SetAppReviewRequestEnabledUseCase> {
    /**
     * Runtime parameters are not read, and resolution fails with an exception if no repository is
     * registered.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SetAppReviewRequestEnabledUseCase =
        SetAppReviewRequestEnabledUseCase(
            scope.get<SettingsRepository>(),
        )
}
