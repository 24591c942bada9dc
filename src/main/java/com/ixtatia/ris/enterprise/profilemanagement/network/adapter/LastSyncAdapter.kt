/*
 * Converts ApiLastSync to and from a JSON object holding one "dateTime" string, with the ISO 8601
 * text conversion done by the injected Iso8601Helper. write emits that object, or falls back to
 * writer.nullValue() when the ifNotNull block does not run. read returns an ApiLastSync in every
 * case, with a null dateTime if the field is absent or the reader is null.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.adapter

import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.ris.enterprise.Iso8601Helper
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiLastSync
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Calendar

class LastSyncAdapter constructor(private val iso8601Helper: Iso8601Helper) :
    TypeAdapter<ApiLastSync>() {

    override fun write(writer: JsonWriter?, value: ApiLastSync?) {
        ifNotNull(value, writer) { apiLastSync, jsonWriter ->
            jsonWriter.beginObject()
            jsonWriter.name(DATE_TIME_FIELD_NAME)
            jsonWriter.value(iso8601Helper.serializeInstant(apiLastSync.dateTime))
            jsonWriter.endObject()
        } ?: writer?.nullValue()
    }

    override fun read(reader: JsonReader?): ApiLastSync {
        var dateTime: Calendar? = null

        reader?.apply {
            beginObject()
            while (hasNext()) {
                // An unknown name is consumed here but its value is not, so the next loop pass
                // sees a value token and skipValue drops it; e.g. {"a":1,"dateTime":"…"} takes
                // three passes.
                if (peek() == JsonToken.NAME) {
                    if (nextName() == DATE_TIME_FIELD_NAME) {
                        dateTime = iso8601Helper.parseInstant(this.nextString())
                    }
                } else {
                    skipValue()
                }
            }
            endObject()
        }

        return ApiLastSync(dateTime)
    }

    companion object {
        const val DATE_TIME_FIELD_NAME = "dateTime"
    }
}
