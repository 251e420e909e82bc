// Stand-in for com.redmadrobot.mapmemory.MapMemoryProperty (the MapMemory library, not served here).
package com.redmadrobot.mapmemory

import kotlin.reflect.KProperty

/**
 * A value kept in a [MapMemory] under a key. Used as a delegate, the key is the property's name.
 */
interface MapMemoryProperty<V> {
    fun getValue(key: String): V

    fun setValue(key: String, value: V)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V = getValue(property.name)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) = setValue(property.name, value)
}
