/*
 * Supplies Koin with a reusable definition function that builds SetHistoryStoragePeriodUseCase
 * from the SettingsRepository registered in the resolving scope.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod.SetHistoryStoragePeriodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for SetHistoryStoragePeriodUseCase; resolves SettingsRepository by type and ignores the passed parameters.
 */
internal object SetHistoryStoragePeriodUseCaseDefinition : Function2<Scope, ParametersHolder, SetHistoryStoragePeriodUseCase> {
    /**
     * Each call builds a new use case, and Koin throws if the scope cannot resolve a
     * SettingsRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetHistoryStoragePeriodUseCase =
        SetHistoryStoragePeriodUseCase(
            scope.get<SettingsRepository>(),
        )
}
