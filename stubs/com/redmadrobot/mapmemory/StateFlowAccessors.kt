// Stand-in for the stateFlow accessor of com.redmadrobot.mapmemory (the MapMemory library, not
// served here).
package com.redmadrobot.mapmemory

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [MutableStateFlow] kept under the key: the first read stores a flow starting at [initialValue],
 * later reads under the same key share that flow; setting stores the given flow.
 */
fun <T> MapMemory.stateFlow(initialValue: T): MapMemoryProperty<MutableStateFlow<T>> =
    object : MapMemoryProperty<MutableStateFlow<T>> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(key: String): MutableStateFlow<T> =
            this@stateFlow.getOrPut(key) { MutableStateFlow(initialValue) } as MutableStateFlow<T>

        override fun setValue(key: String, value: MutableStateFlow<T>) {
            this@stateFlow[key] = value
        }
    }
