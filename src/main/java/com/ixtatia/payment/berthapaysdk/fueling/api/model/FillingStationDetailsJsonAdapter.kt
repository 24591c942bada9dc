/*
 * Moshi adapter for FillingStationDetails, written in the style of Moshi codegen output. It reads
 * the keys "id", "type" and "attributes" through delegate adapters obtained from the Moshi
 * instance. It fails when any of them is null or absent, and it skips unknown keys. Writing emits
 * the same three keys, with details under "attributes".
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class FillingStationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FillingStationDetails>() {
  /**
   * The positions in this list are the indices that selectName returns and that the when branches
   * below match, so the order must stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "attributes")

  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val fillingStationFuelingDetailAdapter:
      JsonAdapter<FillingStationFuelingDetail> =
      moshi.adapter<FillingStationFuelingDetail>(FillingStationFuelingDetail::class.java,
      emptySet(), "details")

  override fun toString(): String = "GeneratedJsonAdapter(FillingStationDetails)"

  override fun fromJson(reader: JsonReader): FillingStationDetails {
    var id: UUID? = null
    var type: String? = null
    var details: FillingStationFuelingDetail? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null for a required property throws at once, naming both the property and its
        // JSON key.
        0 -> id = uUIDAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        2 -> details = fillingStationFuelingDetailAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("details", "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared throw missingProperty here, after the whole object has been
    // consumed.
    return FillingStationDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        details = details ?: throw Util.missingProperty("details", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FillingStationDetails?) {
    if (value == null) {
      // This adapter never writes JSON null itself; nullSafe() is needed for that.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    uUIDAdapter.toJson(writer, value.id)

    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("attributes")
    fillingStationFuelingDetailAdapter.toJson(writer, value.details)

    writer.endObject()
  }
}
