// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config,
// not served here).
package com.google.firebase.remoteconfig

/** One value of the config: the activated one, else the default, else "" (as the real library). */
class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""
}
