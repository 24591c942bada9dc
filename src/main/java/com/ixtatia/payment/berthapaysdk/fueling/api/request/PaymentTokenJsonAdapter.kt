/*
 * Reads and writes PaymentToken as a JSON object with token and type strings. A single String
 * adapter serves both keys. fromJson clears one mask bit per key found, and any key left out falls
 * back to the default declared on PaymentToken through the cached synthetic constructor. toJson
 * always writes both fields.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Translates a [PaymentToken] into JSON readable/writable for api requests.
 */
internal class PaymentTokenJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PaymentToken>() {
	/**
	 * Index 0 is token and index 1 is type; bit 0 and bit 1 of the mask follow the same order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"token",
		"type"
	)
	/**
	 * One adapter is reused for both string fields.
	 */
	private val stringAdapter: JsonAdapter<String>
		= moshi.adapter<String>(String::class.java, emptySet(), "token")

	@Volatile
	private var constructorRef: Constructor<PaymentToken>? = null

	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("PaymentToken").append(')')
	}

	override fun fromJson(reader: JsonReader): PaymentToken {
		var tokenValue: String? = null
		var typeValue:  String? = null
		// All bits start set, meaning every parameter uses its default until its key is read.
		var bitMask     = -1
		reader.beginObject()

		while (reader.hasNext()) {

			when (reader.selectName(options)) {
				0    -> {
					tokenValue = stringAdapter.fromJson(reader)
					if (tokenValue != null) {
						// Example: JSON with only token ends with mask 0xFFFFFFFE, so type gets
						// its declared default.
						bitMask = bitMask and 0xFF_FF_FF_FE.toInt()
					} else {
						throw Util.unexpectedNull("token", "token", reader)
					}
				}
				1    -> {
					typeValue = stringAdapter.fromJson(reader)
					if (typeValue != null) {
						bitMask = bitMask and 0xFF_FF_FF_FD.toInt()
					} else {
						// An explicit null is rejected, unlike an absent key, which keeps the
						// default.
						throw Util.unexpectedNull("type", "type", reader)
					}
				}
				-1   -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skips the unknown value so the next loop pass starts at a name.
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// constructor
		val localConstructorRef = constructorRef

		// The first call resolves and caches the (String, String, int, marker) constructor, and
		// later calls reuse it. Both paths pass the parsed values, the mask and a null marker.
		return if (localConstructorRef == null) {
			val constructor: Constructor<PaymentToken> = PaymentToken::class.java.getDeclaredConstructor(
				String::class.java,
				String::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			)
			this.constructorRef = constructor
			constructor.newInstance(
				tokenValue,
				typeValue,
				bitMask,
				null
			)
		} else {
			localConstructorRef.newInstance(
				tokenValue,
				typeValue,
				bitMask,
				null
			)
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value: PaymentToken?
	) {
		// Rejects null; wrap the adapter with nullSafe() to write null.
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Writes token and then type; both are non-null properties, so nothing is omitted.
		writer.beginObject()
		writer.name("token")
		stringAdapter.toJson(writer, value.token)
		writer.name("type")
		stringAdapter.toJson(writer, value.type)
		writer.endObject()
	}

}
