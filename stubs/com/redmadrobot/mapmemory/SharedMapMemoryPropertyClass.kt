// Stand-in for com.redmadrobot.mapmemory.SharedMapMemoryProperty (the MapMemory library, not served
// here); the shared() accessors stay in src/main/java/com/redmadrobot/mapmemory.
package com.redmadrobot.mapmemory

/** Wraps [property] so that every holder reads and writes the same fixed [key]. */
class SharedMapMemoryProperty<V : Any>(
    private val key: String,
    val property: MapMemoryProperty<V>,
) : MapMemoryProperty<V> {
    override fun getValue(key: String): V = property.getValue(this.key)

    override fun setValue(key: String, value: V) = property.setValue(this.key, value)
}
