/*
 * Builds MapMemoryProperty accessors that read and write one value in this MapMemory under a
 * string key. The collection accessors store their empty default on the first read of a missing
 * key. Later reads therefore return that same instance, and changes to the mutable defaults stay
 * in the memory.
 */
package com.redmadrobot.mapmemory

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

@Deprecated("This accessor is not needed anymore", ReplaceWith("this"))
public inline fun <reified T> MapMemory.nullable(): MapMemoryProperty<T?> =
    object : MapMemoryProperty<T?> {
        // The reified cast checks the stored value's class, so a value of another type throws
        // ClassCastException.
        override fun getValue(key: String): T? {
            return this@nullable.get(key) as T?
        }
        override fun setValue(key: String, value: T?) {
            // Null removes the key instead of storing null.
            if (value == null) {
                this@nullable.remove(key)
            } else {
                this@nullable.put(key, value)
            }
        }
    }

public fun <K, V> MapMemory.map(): MapMemoryProperty<Map<K, V>> =
    object : MapMemoryProperty<Map<K, V>> {
        override fun getValue(key: String): Map<K, V> {
            // Only the Map type is checked at runtime. K and V are erased, so wrongly typed
            // entries fail later, where they are used.
            @Suppress("UNCHECKED_CAST")
            return this@map.get(key) as Map<K, V>?
                ?: emptyMap<K, V>().also { this@map.put(key, it) }
        }
        override fun setValue(key: String, value: Map<K, V>) {
            this@map.put(key, value)
        }
    }

public fun <K, V> MapMemory.mutableMap(): MapMemoryProperty<MutableMap<K, V>> =
    object : MapMemoryProperty<MutableMap<K, V>> {
        override fun getValue(key: String): MutableMap<K, V> {
            // A missing key gets a ConcurrentHashMap, which allows concurrent access and rejects
            // null keys and values.
            @Suppress("UNCHECKED_CAST")
            return this@mutableMap.get(key) as MutableMap<K, V>?
                ?: ConcurrentHashMap<K, V>().also { this@mutableMap.put(key, it) }
        }
        override fun setValue(key: String, value: MutableMap<K, V>) {
            this@mutableMap.put(key, value)
        }
    }

public fun <T> MapMemory.list(): MapMemoryProperty<List<T>> =
    object : MapMemoryProperty<List<T>> {
        override fun getValue(key: String): List<T> {
            @Suppress("UNCHECKED_CAST")
            return this@list.get(key) as List<T>?
                ?: emptyList<T>().also { this@list.put(key, it) }
        }
        override fun setValue(key: String, value: List<T>) {
            this@list.put(key, value)
        }
    }

public fun <T> MapMemory.mutableList(): MapMemoryProperty<MutableList<T>> =
    object : MapMemoryProperty<MutableList<T>> {
        override fun getValue(key: String): MutableList<T> {
            // Collections.synchronizedList locks on single calls, but iterating over it still
            // needs a manual lock on the list.
            @Suppress("UNCHECKED_CAST")
            return this@mutableList.get(key) as MutableList<T>?
                ?: Collections.synchronizedList(mutableListOf<T>()).also { this@mutableList.put(key, it) }
        }
        override fun setValue(key: String, value: MutableList<T>) {
            this@mutableList.put(key, value)
        }
    }
