package com.rallerio.mmcharge.backend.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Runs [postProcess] on every object of a class annotated with [JsonObject] right after Gson has
 * read it, so missing enums, lists and sets get their defaults and a missing required field fails
 * the parse. Other types are left to Gson.
 */
class PostProcessingEnabler : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!type.rawType.isAnnotationPresent(JsonObject::class.java)) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T = delegate.read(reader)?.also { it.postProcess() } as T
        }
    }
}
