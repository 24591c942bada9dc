/*
 * Reads and writes the JSON object that holds TransactionRequestAttributes under "attributes" next
 * to a "type" string. The nested object goes to the attributes adapter obtained from Moshi, so
 * that adapter's required-field checks run inside this read. A bit mask records whether type was
 * supplied. The default-argument constructor, cached after its first reflective lookup, fills in
 * the default when type was not supplied.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionRequestData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes",
            "type")

    /**
     * Resolved through the Moshi instance, so the adapter registered there for
     * TransactionRequestAttributes is used for the nested object.
     */
    private val transactionRequestAttributesAdapter:
            JsonAdapter<TransactionRequestAttributes> = moshi.adapter(TransactionRequestAttributes::class.java, emptySet(), "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    @Volatile
    private var constructorRef: Constructor<TransactionRequestData>? = null

    /**
     * 44 = 21 prefix characters + 22 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("TransactionRequestData").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): TransactionRequestData {
        var attributes: TransactionRequestAttributes? = null
        var type: String? = null
        reader.beginObject()
        // Bits still set mark defaulted parameters that were absent from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // attributes has no default and clears no mask bit; a missing attributes key
                    // is caught only after the loop.
                    attributes = transactionRequestAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    // Bit 1 matches type's place as the second constructor parameter. When type is
                    // absent, mask stays -1 and the constructor substitutes its default.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            constructor =
                    TransactionRequestData::class.java.getDeclaredConstructor(TransactionRequestAttributes::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The constructor takes attributes, type, the mask and a null marker. A missing attributes
        // key throws missingProperty before construction.
        return constructor!!.newInstance(
                (attributes ?: throw Util.missingProperty("attributes", "attributes",
                        reader)),
                type,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: TransactionRequestData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } 
        writer.beginObject()
        writer.name("attributes")
        this.transactionRequestAttributesAdapter.toJson(writer, value.attributes)
        writer.name("type")
        // type is always written, so a defaulted value still appears in the output.
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
