// Stand-in for com.google.firebase.remoteconfig.internal.DefaultsXmlParser (Firebase Remote Config,
// not served here).
package com.google.firebase.remoteconfig.internal

import android.content.Context
import android.util.Log
import org.xmlpull.v1.XmlPullParser

object DefaultsXmlParser {

    /**
     * Reads a defaults XML resource of the form
     * <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>
     * into a map kept in file order. A broken resource gives what was read before the fault.
     */
    @JvmStatic
    fun getDefaultsFromXml(context: Context, resourceId: Int): Map<String, String> {
        val defaults = LinkedHashMap<String, String>()
        try {
            val parser = context.resources.getXml(resourceId)
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (key != null) defaults[key] = value ?: ""
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } catch (e: Exception) {
            Log.e("DefaultsXmlParser", "Cannot read remote config defaults", e)
        }
        return defaults
    }
}
