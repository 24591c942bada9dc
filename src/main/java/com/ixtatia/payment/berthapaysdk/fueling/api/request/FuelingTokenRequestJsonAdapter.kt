/*
 * Reads and writes FuelingTokenRequest as a JSON object with a single data key. The value of that
 * key goes through the adapter Moshi gives for FuelingTokenRequestData. fromJson tracks in a bit
 * mask whether data arrived and builds the result through a cached synthetic constructor. Any bit
 * left set in the mask makes Kotlin use that parameter's default.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Translates [FuelingTokenRequest] into JSON readable/writable for api requests.
 */
internal class FuelingTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelingTokenRequest>() {
    /**
     * Index 0 maps to data; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    private val fuelingTokenRequestDataAdapter: JsonAdapter<FuelingTokenRequestData>
        = moshi.adapter<FuelingTokenRequestData>(FuelingTokenRequestData::class.java, emptySet(), "data")

    /**
     * Filled on the first fromJson and read by later calls. If two threads race, each only repeats
     * the same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FuelingTokenRequest>? = null

    /**
     * 41 is exactly the length of the produced text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FuelingTokenRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): FuelingTokenRequest {
        var dataValue: FuelingTokenRequestData? = null
        // Bit 0 belongs to a leading String parameter and bit 1 to data. Bit 0 is never cleared,
        // so that parameter always takes its default.
        var bitMask = -1
        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                0 -> {
                    dataValue = fuelingTokenRequestDataAdapter.fromJson(reader)
                    if (dataValue != null) {
                        // Example: when data is present, -1 and 0xFFFFFFFD give 0xFFFFFFFD, which
                        // clears only bit 1.
                        bitMask = bitMask and 0xFF_FF_FF_FD.toInt()
                    } else {
                        // A literal null for data throws, while a missing data key leaves bit 1
                        // set so the constructor default applies.
                        throw Util.unexpectedNull("data", "data", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // constructor
        val localConstructorRef = constructorRef

        // Looks up the constructor taking a String, the data, the int mask and the
        // default-constructor marker, then caches it.
        return if (localConstructorRef == null) {
            val constructor: Constructor<FuelingTokenRequest> =
                FuelingTokenRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    FuelingTokenRequestData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = constructor
            // The leading null is replaced by the default because bit 0 stays set; the last null
            // is the marker argument.
            constructor.newInstance(
                null,
                dataValue,
                bitMask,
                null
            )
        } else {
            localConstructorRef.newInstance(
                null,
                dataValue,
                bitMask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: FuelingTokenRequest?
    ) {
        if (value == null) {
            // Null input is rejected; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Delegates to the nested adapter, which writes the whole data object under the key.
        fuelingTokenRequestDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

}
