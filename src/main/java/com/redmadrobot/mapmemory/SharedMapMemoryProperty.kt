package com.redmadrobot.mapmemory

/**
 * Creates a shared non-null property in this MapMemory, bound to [key].
 * Reading a missing value throws [NoSuchElementException].
 */
public inline fun <reified T : Any> MapMemory.shared(key: String): MapMemoryProperty<T> = object : MapMemoryProperty<T> {
    // Reading before any value has been set throws, so a value must be stored first.
    override fun getValue(key: String): T = (this@shared.get(key)
        ?: throw NoSuchElementException("Key $key is missing in the map.")) as T

    override fun setValue(key: String, value: T) {
        if (value == null) {
            this@shared.remove(key)
        } else {
            this@shared.put(key, value)
        }
    }
}.shared(key)

/**
 * Wraps this property into a [SharedMapMemoryProperty] bound to [key]. If this property is already
 * shared, its original property is wrapped instead.
 */
public fun <V : Any> MapMemoryProperty<V>.shared(key: String): MapMemoryProperty<V> =
    if (this is SharedMapMemoryProperty<*>) {
        @Suppress("UNCHECKED_CAST")
        (this as SharedMapMemoryProperty<V>).property.shared(key)
    } else {
        SharedMapMemoryProperty(key, this)
    }
