/*
 * Stores the given history period in settings as passed; the cleanup use case reads it back as
 * hours, so 24 keeps one day.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetHistoryStoragePeriodUseCase(private val repository: SettingsRepository) :
    UseCase<Int, Unit>() {

    override suspend fun executeOnBackground(params: Int) {
        repository.setNotificationHistoryPeriod(params)
    }
}
