/*
 * Wraps one shared lenient Gson that reads JSON from bytes or strings and writes objects as JSON.
 * Malformed syntax comes back as null rather than as an exception.
 */
package com.drasazo.android.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlin.text.Charsets

internal object JsonParser {
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    fun <T> parse(bytes: ByteArray, clazz: Class<T>): T? =
        try {
            gson.fromJson(
                JsonReader(InputStreamReader(ByteArrayInputStream(bytes), Charsets.UTF_8)),
                clazz
            )
        } catch (e: JsonSyntaxException) {
            null
        }


    fun <T> parse(json: String, clazz: Class<T>): T? =
        when (clazz) {
            // String targets skip Gson and get the input back unchanged.
            String::class.java -> json as T
            else -> try {
                gson.fromJson(json, clazz)
            } catch (e: JsonSyntaxException) {
                null
            }
        }


    /**
     * Uses the runtime class, so a subclass's own fields are written.
     */
    fun toJson(any: Any): String = gson.toJson(any, any::class.java)
}
