package com.rallerio.mmcharge.backend.json

import com.google.gson.JsonArray

object JsonUtility {
    /**
     * Creates a JsonObject from a map of keys -> values.
     *
     * Types supported: Int, String, Collection<String>
     *
     * Use without additional lambda:
     *   jsonObjectFromMap(mapOf("key" to "value"))
     */
    internal fun jsonObjectFromMap(jsonMap: Map<String, Any?>): com.google.gson.JsonObject = com.google.gson.JsonObject().also {
        // Null values and unsupported types are silently skipped.
        jsonMap.forEach { (k, v) ->
            when (v) {
                is String -> it.addProperty(k, v)
                is Int -> it.addProperty(k, v)
                is Collection<*> -> {
                    val array = JsonArray()
                    // Elements must be non-null Strings; anything else throws.
                    v.forEach { element -> array.add(element as String) }

                    it.add(k, array)
                }
            }
        }
    }
}
