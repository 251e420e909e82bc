package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import android.content.Context
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class ClearAppDataUseCase(
    private val context: Context,
    private val settingsRepository: SettingsRepository
) : UseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        settingsRepository.clearAll()
        context.deleteDatabase("app-db")
    }
}
