/*
 * Converts a fueling status between a JSON object and FuelingStatusJson. The delegate adapters are
 * resolved once from the supplied Moshi and reused by every read and write. fromJson scans the
 * keys, keeps each recognised value in a local, and builds the result only after the closing
 * brace, failing if pumpId or fuelingStatus never arrived. toJson writes the same eleven keys in
 * name-list order.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class FuelingStatusJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingStatusJson>() {
  /**
   * Each name's position is the index selectName returns, so the branches in fromJson depend on
   * this order; for example "unitPrice" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pumpId", "quantity", "currency",
      "fuelingStatus", "unitPrice", "fuelType", "totalPrice", "redirectUrl3DS", "discountAmount",
      "originalPrice", "paymentGatewayTxId")

  /**
   * Typed non-null, so a JSON null for pumpId comes back as null and fromJson turns it into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pumpId")

  /**
   * The boxed type is requested so that a JSON null yields null rather than failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val pumpnGoStateAdapter: JsonAdapter<PumpnGoState> = moshi.adapter(PumpnGoState::class.java,
      emptySet(), "fuelingStatus")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "unitPrice")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FuelingStatusJson").append(')') }

  override fun fromJson(reader: JsonReader): FuelingStatusJson {
    var pumpId: String? = null
    var quantity: Double? = null
    var currency: String? = null
    var fuelingStatus: PumpnGoState? = null
    var unitPrice: BigDecimal? = null
    var fuelType: String? = null
    var totalPrice: BigDecimal? = null
    var redirectUrlAfter3Ds: String? = null
    var discountAmount: BigDecimal? = null
    var originalPrice: BigDecimal? = null
    var paymentGatewayTxId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unlisted keys are dropped: skipName consumes the key and skipValue discards its whole
          // value, nested objects and arrays included.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A present but null pumpId is rejected at once; a repeated key simply overwrites the
          // earlier value.
          pumpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pumpId", "pumpId",
              reader)
        }

        // Optional fields accept JSON null and stay null when the key is absent.
        1 -> quantity = nullableDoubleAdapter.fromJson(reader)
        2 -> currency = nullableStringAdapter.fromJson(reader)
        3 -> fuelingStatus = pumpnGoStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fuelingStatus", "fuelingStatus", reader)
        4 -> unitPrice = nullableBigDecimalAdapter.fromJson(reader)
        5 -> fuelType = nullableStringAdapter.fromJson(reader)
        6 -> totalPrice = nullableBigDecimalAdapter.fromJson(reader)
        7 -> redirectUrlAfter3Ds = nullableStringAdapter.fromJson(reader)
        8 -> discountAmount = nullableBigDecimalAdapter.fromJson(reader)
        9 -> originalPrice = nullableBigDecimalAdapter.fromJson(reader)
        10 -> paymentGatewayTxId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed, so an absent pumpId
    // gives a missing-property error, not an unexpected-null one.
    return FuelingStatusJson(
        pumpId = pumpId ?: throw Util.missingProperty("pumpId", "pumpId", reader),
        quantity = quantity,
        currency = currency,
        fuelingStatus = fuelingStatus ?: throw Util.missingProperty("fuelingStatus",
            "fuelingStatus", reader),
        unitPrice = unitPrice,
        fuelType = fuelType,
        totalPrice = totalPrice,
        redirectUrl3DS = redirectUrlAfter3Ds,
        discountAmount = discountAmount,
        originalPrice = originalPrice,
        paymentGatewayTxId = paymentGatewayTxId
    )
  }

  override fun toJson(writer: JsonWriter, value: FuelingStatusJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional fields are still passed to the writer; whether they appear depends on its
    // serializeNulls setting.
    writer.beginObject()
    writer.name("pumpId")
    stringAdapter.toJson(writer, value.pumpId)
    writer.name("quantity")
    nullableDoubleAdapter.toJson(writer, value.quantity)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("fuelingStatus")
    pumpnGoStateAdapter.toJson(writer, value.fuelingStatus)
    writer.name("unitPrice")
    nullableBigDecimalAdapter.toJson(writer, value.unitPrice)
    writer.name("fuelType")
    nullableStringAdapter.toJson(writer, value.fuelType)
    writer.name("totalPrice")
    nullableBigDecimalAdapter.toJson(writer, value.totalPrice)
    writer.name("redirectUrl3DS")
    nullableStringAdapter.toJson(writer, value.redirectUrl3DS)
    writer.name("discountAmount")
    nullableBigDecimalAdapter.toJson(writer, value.discountAmount)
    writer.name("originalPrice")
    nullableBigDecimalAdapter.toJson(writer, value.originalPrice)
    writer.name("paymentGatewayTxId")
    nullableStringAdapter.toJson(writer, value.paymentGatewayTxId)
    writer.endObject()
  }
}
