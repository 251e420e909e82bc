// Stand-in for com.redmadrobot.mapmemory.MapMemory (the MapMemory library, not served here).
package com.redmadrobot.mapmemory

import java.util.concurrent.ConcurrentHashMap

/** In-memory store of values by key, shared by the properties delegated to it. */
class MapMemory : MutableMap<String, Any> by ConcurrentHashMap()
