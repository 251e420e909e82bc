/*
 * Builds the history storage period reader for the container, fetching settings storage from the
 * scope that invokes it.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod.GetHistoryStoragePeriodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for GetHistoryStoragePeriodUseCase; resolves SettingsRepository by type and ignores the passed parameters.
 */
internal object GetHistoryStoragePeriodUseCaseDefinition : Function2<Scope, ParametersHolder, GetHistoryStoragePeriodUseCase> {
    /**
     * A new use case is created on each call; Koin throws if SettingsRepository cannot be
     * resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetHistoryStoragePeriodUseCase =
        GetHistoryStoragePeriodUseCase(
            scope.get<SettingsRepository>(),
        )
}
