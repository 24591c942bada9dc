/*
 * Builds a Gson set up for EMSP2 JSON and uses it to read a typed object from a Reader. The gson
 * property is a computed getter, so each read of it, including each parse call, builds a new
 * GsonBuilder. That builder gets a post-processing type adapter factory and a GenericEnum
 * deserializer that passes enum strings through modifyString. Because modifyString is the identity
 * function, enum text reaches the deserializer unchanged.
 */
package com.rallerio.mmcharge.backend.emsp2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.GenericEnumDeserializer
import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation
import com.rallerio.mmcharge.backend.json.PostProcessingEnabler
import java.io.Reader

object EMSP2Parser {

    /**
     * Identity transform handed to every GenericEnumDeserializer below: a JSON string "x" comes
     * back as "x".
     */
    val modifyString: (String) -> String = { it }

    /**
     * Not cached: every access returns a newly created Gson, so configuration changes here take
     * effect on the next read.
     */
    val gson: Gson
        get() {
            val builder = GsonBuilder()
            // The factory is registered before the final create call, so the Gson returned below
            // includes it.
            builder.registerTypeAdapterFactory(PostProcessingEnabler())
            builder.create()

            // Each of these lines binds GenericEnum::class.java to a GenericEnumDeserializer built
            // with the same modifyString, so values declared as GenericEnum are read through that
            // deserializer.
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))
            builder.registerTypeAdapter(GenericEnum::class.java, GenericEnumDeserializer<JsonEnumRepresentation>(modifyString))

            // This Gson carries both the factory and the GenericEnum deserializer registered
            // above.
            return builder.create()
        }

    /**
     * Deserializes the whole reader into the given type using a freshly built Gson. Any exception
     * Gson throws, such as a syntax or I/O failure, reaches the caller as the same exception
     * object.
     */
    fun <T> parse(reader: Reader, type: Class<T>): T {
        try {
            return gson.fromJson(reader, type)
        } catch (e: Exception) {
            throw e
        }
    }
}
