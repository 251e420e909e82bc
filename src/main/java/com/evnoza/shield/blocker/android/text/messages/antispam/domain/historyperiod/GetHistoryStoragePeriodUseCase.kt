/*
 * Reads the notification history period from settings and returns it unchanged.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class GetHistoryStoragePeriodUseCase(private val repository: SettingsRepository) :
    UseCase<NoParams, Int>() {

    /**
     * NoParams is ignored; the cleanup use case reads this same value and treats it as a number of
     * hours.
     */
    override suspend fun executeOnBackground(params: NoParams): Int {
        return repository.getNotificationHistoryPeriod()
    }
}
