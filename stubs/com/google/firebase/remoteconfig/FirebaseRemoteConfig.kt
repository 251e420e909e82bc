// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served here). Defaults come from the app's defaults XML. The remote side is a local file: its path
// is the system property "remoteconfig.file" or else the environment variable REMOTE_CONFIG_FILE; a
// ".json" file holds one JSON object (key -> value; objects/arrays are kept as JSON text), any other
// file is read as java.util.Properties. fetchAndActivate() activates the file's values; with no
// file set it activates nothing new and the XML defaults (or earlier activated values) hold.
package com.google.firebase.remoteconfig

import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.json.JSONObject
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor(private val context: Context?) {

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var activated: Map<String, String> = emptyMap()

    /** Reading a local file costs nothing, so no minimum fetch interval is applied: every fetch reads it. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val context = context ?: return Tasks.forException(IllegalStateException("No application context"))
        defaults = DefaultsXmlParser.getDefaultsFromXml(context, resourceId)
        return Tasks.forResult(null)
    }

    /**
     * Reads the local "remote" file and activates its values. The task holds true when the
     * activated values changed, false when there is no file or it holds what is already active, and
     * fails when the named file can't be read.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val path = System.getProperty(FILE_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(FILE_ENV)?.takeIf { it.isNotBlank() }
            ?: return Tasks.forResult(false)
        val fetched = try {
            readValues(File(path))
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        if (fetched == activated) return Tasks.forResult(false)
        activated = fetched
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = rawValue(key) ?: ""

    fun getBoolean(key: String): Boolean =
        candidates(key).firstNotNullOfOrNull { parseBoolean(it) } ?: false

    fun getLong(key: String): Long = candidates(key).firstNotNullOfOrNull { it.trim().toLongOrNull() } ?: 0L

    fun getDouble(key: String): Double = candidates(key).firstNotNullOfOrNull { it.trim().toDoubleOrNull() } ?: 0.0

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(rawValue(key))

    private fun rawValue(key: String): String? = activated[key] ?: defaults[key]

    private fun candidates(key: String): List<String> = listOfNotNull(activated[key], defaults[key])

    private fun parseBoolean(value: String): Boolean? = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> null
    }

    private fun readValues(file: File): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        if (file.name.endsWith(".json", ignoreCase = true)) {
            val json = JSONObject(file.readText())
            json.keys().forEach { key -> values[key] = json.get(key).toString() }
        } else {
            val properties = Properties()
            file.reader().use { properties.load(it) }
            properties.stringPropertyNames().forEach { key -> values[key] = properties.getProperty(key) }
        }
        return values
    }

    companion object {
        /** System property naming the local file that plays the remote side. */
        const val FILE_PROPERTY = "remoteconfig.file"

        /** Environment variable read when the system property is not set. */
        const val FILE_ENV = "REMOTE_CONFIG_FILE"

        private var instance: FirebaseRemoteConfig? = null

        /** One instance per running application (a new application, as in each Robolectric test, gets a new one). */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val application = currentApplication()
            val current = instance
            if (current != null && current.context === application) return current
            return FirebaseRemoteConfig(application).also { instance = it }
        }

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        }
    }
}
