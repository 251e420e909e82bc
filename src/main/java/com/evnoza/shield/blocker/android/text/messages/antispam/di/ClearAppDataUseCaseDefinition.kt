/*
 * Koin definition object whose Function2<Scope, ParametersHolder, T> shape matches Koin's
 * Scope.(ParametersHolder) -> T definition type, so the object itself can be registered as the
 * definition.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import android.content.Context

import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.AppDb
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.ClearAppDataUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ClearAppDataUseCase, which needs an Android Context besides
 * SettingsRepository and the AppDb.
 */
internal object ClearAppDataUseCaseDefinition : Function2<Scope, ParametersHolder, ClearAppDataUseCase> {

    /**
     * The lookups run in order Context, SettingsRepository, AppDb; if any of them has no binding,
     * get throws and no use case is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearAppDataUseCase =
        ClearAppDataUseCase(
            scope.get<Context>(),
            scope.get<SettingsRepository>(),
            scope.get<AppDb>()
        )
}
