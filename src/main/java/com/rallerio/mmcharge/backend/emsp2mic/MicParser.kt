/*
 * Holds the Gson setup for MIC JSON: parse reads a typed object from a Reader through the gson
 * property, and the request-body builder for user-specific stations serializes through the same
 * property.
 */
package com.rallerio.mmcharge.backend.emsp2mic

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.GenericEnumDeserializer
import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation
import com.rallerio.mmcharge.backend.json.PostProcessingEnabler
import java.io.Reader

internal object MicParser {
    /**
     * Identity transform passed to GenericEnumDeserializer, so enum names are matched as they
     * arrive.
     */
    val modifyString = { t: String -> t }

    /**
     * @throws JsonParseException
     */
    fun <T> parse(reader: Reader, type: Class<T>): T {
        return try {
            gson.fromJson<T>(reader, type)
        } catch (wrappedException: Exception) {
            throw wrappedException
        }
    }

    /**
     * Each read of this property builds a new GsonBuilder and Gson, with the post-processing
     * factory and the GenericEnum deserializer registered.
     */
    val gson: Gson
        get() {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapterFactory(PostProcessingEnabler()).create()
            gsonBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            gsonBuilder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            return gsonBuilder.create()
        }
}
