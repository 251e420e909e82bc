/*
 * Reads the stored notification mode type as a stream and takes no input. The method hands back
 * the SettingsRepository flow unchanged, so callers see each value the repository emits.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import kotlinx.coroutines.flow.Flow

class GetNotificationModeTypeUseCase(
    private val repository: SettingsRepository
) : FlowUseCase<NoParams, NotificationModeType>() {

    /**
     * The NoParams argument is ignored. Emissions, their order and any errors all come from
     * repository.getNotificationsModeType(), because nothing is mapped, filtered or caught here.
     */
    override fun executeOnBackground(params: NoParams): Flow<NotificationModeType> {
        return repository.getNotificationsModeType()
    }
}
