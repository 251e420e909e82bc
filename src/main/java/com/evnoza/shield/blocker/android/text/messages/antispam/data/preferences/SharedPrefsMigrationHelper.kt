/*
 * Repeatedly applies migration steps to the preferences until their stored version reaches 1.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.preferences

import android.content.SharedPreferences

object SharedPrefsMigrationHelper {

    suspend fun migrate(preferences: SharedPreferences) {
        // The loop ends once MigrateV0ToV1 writes version 1.
        while (shouldMigrate(preferences)) {
            val oldVersion = preferences.getInt("pref_version", 0)
            if (oldVersion == 0) {
                MigrateV0ToV1.migrate(preferences)
            }
        }
    }

    /**
     * A missing version key counts as 0.
     */
    private fun shouldMigrate(preferences: SharedPreferences): Boolean {
        val oldVersion = preferences.getInt("pref_version", 0)
        return oldVersion < 1
    }

}
