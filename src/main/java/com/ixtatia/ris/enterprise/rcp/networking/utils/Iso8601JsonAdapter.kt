/*
 * Converts between ISO 8601 date-time strings in JSON and Calendar values for Moshi, passing
 * parsing and formatting to the injected Iso8601Helper.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

import com.ixtatia.ris.enterprise.Iso8601Helper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Calendar

open class Iso8601JsonAdapter(private val iso8601Helper: Iso8601Helper) : JsonAdapter<Calendar>() {
    override fun fromJson(reader: JsonReader?): Calendar? {
        return reader?.let {
            // A JSON null is consumed with nextNull so the reader moves past it, since nextString
            // would throw on a null token; a null reader also gives null.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<CharSequence>()
                null
            } else {
                val string: String = reader.nextString()
                iso8601Helper.parseInstant(string)
            }
        }
    }

    override fun toJson(writer: JsonWriter?, value: Calendar?) {
        if (value == null) {
            writer?.nullValue()
        } else {
            writer?.value(iso8601Helper.serializeInstant(value))
        }
    }
}
