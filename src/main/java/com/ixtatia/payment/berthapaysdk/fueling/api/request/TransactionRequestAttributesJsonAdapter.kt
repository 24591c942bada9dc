/*
 * Converts a JSON object with the keys flow, returnUrl, maxAmount and pumpId into
 * TransactionRequestAttributes and back. Reading walks the object once and keeps each recognized
 * value in a local. A bit mask records which defaulted values arrived. The instance is then built
 * through the class's default-argument constructor, which is looked up by reflection once and
 * cached. Writing emits all four keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionRequestAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionRequestAttributes>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 3 depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flow",
            "returnUrl",
            "maxAmount",
            "pumpId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "flow")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "maxAmount")

    @Volatile
    private var constructorRef: Constructor<TransactionRequestAttributes>? = null

    /**
     * Capacity 50 is the exact length: 21 characters of prefix, 28 of class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(50)
            .append("GeneratedJsonAdapter(").append("TransactionRequestAttributes").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): TransactionRequestAttributes {
        var flow: String? = null
        var returnUrl: String? = null
        var maxAmount: Int? = null
        var pumpId: String? = null
        // Bits still set mark defaulted parameters that were absent from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; that key's
            // name and value are skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected even for a defaulted field; only an absent
                    // key falls back to the default.
                    flow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flow",
                            "flow", reader)
                    // Clearing bit 0 marks flow as supplied. If only flow arrives, mask ends as
                    // 0xfffffffe and bit 1 still asks for the returnUrl default. If both arrive,
                    // mask ends as 0xfffffffc.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl", "returnUrl", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // maxAmount and pumpId never touch the mask because they are required; their
                    // absence is checked after the loop.
                    maxAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmount", "maxAmount", reader)
                }
                3 -> {
                    pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpId",
                            "pumpId", reader)
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs on the first read, and later reads reuse the cached
        // constructor.
        var constructor = constructorRef
        if (constructor == null) {
            constructor =
                    TransactionRequestAttributes::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The trailing mask and null fill the synthetic constructor's bitmask and marker slots. An
        // absent maxAmount or pumpId throws here, after the whole object has been consumed.
        return constructor!!.newInstance(
                flow,
                returnUrl,
                (maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount",
                        reader)),
                (pumpId ?: throw Util.missingProperty("pumpId", "pumpId",
                        reader)),
                mask,
                null)
    }

    /**
     * A null value throws instead of writing JSON null, and every field is written, including
     * values that came from defaults.
     */
    override fun toJson(writer: JsonWriter, value: TransactionRequestAttributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } 
        writer.beginObject()
        writer.name("flow")
        this.stringAdapter.toJson(writer, value.flow)
        writer.name("returnUrl")
        this.stringAdapter.toJson(writer, value.returnUrl)
        writer.name("maxAmount")
        this.intAdapter.toJson(writer, value.maxAmount)
        writer.name("pumpId")
        this.stringAdapter.toJson(writer, value.pumpId)
        writer.endObject()
    }
}
