/*
 * Reads and writes FuelingTokenRequestData as a JSON object holding an attributes object and a
 * type string. fromJson accepts the two keys in any order and notes in a bit mask which ones
 * arrived. It then passes the values and the mask to a cached reflective constructor, where each
 * bit left set makes Kotlin use that parameter's default. toJson writes both fields back in a
 * fixed order, and the nested attributes go through the adapter Moshi supplies for that type.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Translates [FuelingTokenRequestData] into JSON readable/writable for api requests.
 */
internal class FuelingTokenRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelingTokenRequestData>() {
    /**
     * Index 0 is attributes and index 1 is type; the branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes",
        "type"
    )

    /**
     * Looked up once from the Moshi instance at construction and reused for every nested
     * attributes read and write.
     */
    private val fuelingTokenRequestAttributesAdapter: JsonAdapter<FuelingTokenRequestAttributes>
        = moshi.adapter<FuelingTokenRequestAttributes>(FuelingTokenRequestAttributes::class.java, emptySet(), "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<FuelingTokenRequestData>? = null

    /**
     * The capacity 45 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FuelingTokenRequestData").append(')')
    }

    override fun fromJson(reader: JsonReader): FuelingTokenRequestData {
        var attributesValue: FuelingTokenRequestAttributes? = null
        var typeValue: String? = null
        // Starts with every bit set, and each bit still set tells the synthetic constructor to use
        // that parameter's default. Bit 1 belongs to attributes and bit 2 to type.
        var bitMask = -1
        reader.beginObject()

        while (reader.hasNext()) {

            // selectName gives the option index for a known key or -1 otherwise; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    attributesValue = fuelingTokenRequestAttributesAdapter.fromJson(reader)
                    if (attributesValue != null) {
                        bitMask = bitMask and 0xFF_FF_FF_FD.toInt()
                    } else {
                        // An explicit JSON null fails here, while an absent key only leaves its
                        // bit set.
                        throw Util.unexpectedNull("attributes", "attributes", reader)
                    }
                }
                1 -> {
                    typeValue = stringAdapter.fromJson(reader)
                    if (typeValue != null) {
                        // With both keys present the mask ends as 0xFFFFFFF9, so bit 0 stays set
                        // and only the first String parameter takes its default.
                        bitMask = bitMask and 0xFF_FF_FF_FB.toInt()
                    } else {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the reader would still sit on it when the
                    // loop asks for the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // constructor
        val localConstructorRef = constructorRef

        // The constructor looked up here takes a String, the attributes, the type, the int mask
        // and the default-constructor marker.
        return if (localConstructorRef == null) {
            val constructor: Constructor<FuelingTokenRequestData> =
                FuelingTokenRequestData::class.java.getDeclaredConstructor(
                    String::class.java,
                    FuelingTokenRequestAttributes::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = constructor
            // The first argument is null because bit 0 is never cleared, so the default fills that
            // slot; the trailing null is the marker.
            constructor.newInstance(
                null,
                attributesValue,
                typeValue,
                bitMask,
                null
            )
        } else {
            localConstructorRef.newInstance(
                null,
                attributesValue,
                typeValue,
                bitMask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: FuelingTokenRequestData?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes attributes and then type; fromJson does not depend on this order.
        writer.beginObject()
        writer.name("attributes")
        fuelingTokenRequestAttributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

}
