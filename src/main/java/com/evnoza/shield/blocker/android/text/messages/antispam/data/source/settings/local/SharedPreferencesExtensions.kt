package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.local

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the current value of [key] (or [default] when absent), then again on every change of it.
 * Supports Boolean, Int and String values.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.observeKey(key: String, default: T): Flow<T> = callbackFlow {
    fun read(): T = when (default) {
        is Boolean -> getBoolean(key, default) as T
        is Int -> getInt(key, default) as T
        is String -> getString(key, default) as T
        else -> error("Unsupported preference type for $key")
    }
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
        // A null key comes from clear(): every value may have changed.
        if (changed == null || changed == key) trySend(read())
    }
    registerOnSharedPreferenceChangeListener(listener)
    send(read())
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}
