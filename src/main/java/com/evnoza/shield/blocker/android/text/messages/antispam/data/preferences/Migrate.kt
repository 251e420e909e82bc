/*
 * Defines one preferences migration step that records its target version once its work is done.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.preferences

import android.content.SharedPreferences

import org.koin.core.component.KoinComponent

internal interface Migrate : KoinComponent {

    val version: Int

    suspend fun migrate(preferences: SharedPreferences) {
        val editor = preferences.edit()
        // SharedPrefsMigrationHelper reads this key to decide whether more migration is needed,
        // and commit writes it synchronously.
        editor.putInt("pref_version", version)
        editor.commit()
    }

}
