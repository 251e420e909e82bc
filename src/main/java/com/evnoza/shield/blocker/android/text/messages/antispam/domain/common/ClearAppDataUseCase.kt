package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import android.content.Context
import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.AppDb
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class ClearAppDataUseCase(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val appDb: AppDb
) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        settingsRepository.clearAll()
        // The open database keeps reading a deleted file until the process ends, so its rows go first.
        appDb.clearAllTables()
        context.deleteDatabase("app-db")
    }
}
