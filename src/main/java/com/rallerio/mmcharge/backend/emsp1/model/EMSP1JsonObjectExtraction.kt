package com.rallerio.mmcharge.backend.emsp1.model

import com.google.gson.JsonObject
import com.rallerio.mmcharge.backend.emsp1.EMSP1Parser
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContentProvider

/**
 * Extracts a station which is included in the json object. Returns only a station json object if
 * it can be found, the station id match [stationId] and the station array is present. Otherwise
 * it returns null.
 */
internal fun JsonObject.extractStation(stationId: String): JsonObject? = try {
    get("stations")
        .asJsonArray
        .map { it as JsonObject }
        .find { it.get("stationId").asString == stationId }
} catch (error: Exception) {
    // Any failure gives null, the same as no match. This covers a missing or non-array "stations",
    // an element that is not an object, and an element without "stationId".
    null
}

/**
 * Extracts the provider id (handle) by extracting the content provider which is realized in the
 * form of an enum. The content provider is extracted from this json object the enum can be
 * easily mapped. Returns null if no enum value matches the content provider string which is
 * present in the json object.
 */
internal fun JsonObject.extractProviderId(): String? = try {
    get("contentProvider")
        .asString
        // map the content provider string to its enum value
        .let { contentProviderString ->
            EMSP1ContentProvider
                .values()
                .find { contentProvider ->
                    contentProvider.rawValues.any { rawValue ->
                        EMSP1Parser.modifyString(rawValue) == EMSP1Parser.modifyString(contentProviderString)
                    }
                }
        }
        // map the enum value to its provider id
        ?.providerId
} catch (error: Exception) {
    // Both sides pass through EMSP1Parser.modifyString, so they compare in the same modified form.
    // A missing or non-string "contentProvider" ends here as null.
    null
}

/**
 * Gives null when the key is absent or its value cannot be read as a string, for example a nested
 * object.
 */
internal fun JsonObject.extractString(key: String): String? = try {
    get(key).asString
} catch (error: Exception) {
    null
}
