/*
 * Handles the outermost request object, which holds a single "data" member parsed by the
 * TransactionRequestData adapter. Reading keeps only data and ignores other keys.
 * TransactionRequest is then built through its reflective default-argument constructor with a
 * mask. Writing emits data alone.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionRequest>() {
    /**
     * Only "data" is recognized, and selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val transactionRequestDataAdapter: JsonAdapter<TransactionRequestData> =
            moshi.adapter(TransactionRequestData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<TransactionRequest>? = null

    /**
     * 40 = 21 prefix characters + 18 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("TransactionRequest").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): TransactionRequest {
        var data: TransactionRequestData? = null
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
                    data = transactionRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                    // Bit 2 matches data's place as the third constructor parameter; bits 0 and 1
                    // are never cleared here.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            constructor =
                    TransactionRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java,
                            TransactionRequestData::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The first two parameters get 0 and null with their mask bits still set, so the
        // constructor supplies their defaults. If data was absent, bit 2 also stays set and null
        // is passed for it, so data takes its default as well.
        return constructor!!.newInstance(
                0,
                null,
                data,
                mask,
                null)
    }

    /**
     * Only data is written; whatever the first two constructor parameters hold never reaches the
     * output.
     */
    override fun toJson(writer: JsonWriter, value: TransactionRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } 
        writer.beginObject()
        writer.name("data")
        this.transactionRequestDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
