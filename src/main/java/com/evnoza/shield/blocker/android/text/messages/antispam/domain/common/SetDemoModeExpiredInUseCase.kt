/*
 * Computes the demo expiry moment from two ConfigManager values and stores it through
 * SettingsRepository. IsDemoModeExpiredUseCase later compares this stored date against the clock.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase
import java.util.Date
import kotlin.time.Duration

class SetDemoModeExpiredInUseCase(
    private val configManager: ConfigManager,
    private val settingsRepository: SettingsRepository
) : UseCase<NoParams, Unit>() {

    override suspend fun executeOnBackground(params: NoParams) {
        // When "infinity_test_time" is true, "test_time" is never read.
        val date = if (configManager.getBoolean("infinity_test_time")) {
            // Duration.INFINITE.inWholeMilliseconds is Long.MAX_VALUE, so the stored date lies in
            // the far future and the expiry check stays false.
            Date(Duration.INFINITE.inWholeMilliseconds)
        } else {
            val testTimeMillis = configManager.getLong("test_time")
            // The expiry is now plus "test_time" milliseconds. For example, now = 1,000 with
            // test_time = 60,000 gives 61,000. A test_time of 0 stores the current instant, which
            // counts as expired.
            Date(Date().time + testTimeMillis)
        }
        settingsRepository.setDemoModeExpiredIn(date)
    }
}
