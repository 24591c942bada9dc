/*
 * Moshi adapter that reads BigDecimal from a JSON string by parsing its text, and writes it back
 * with toString.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal = BigDecimal(string)

    @ToJson
    fun toJson(bigDecimal: BigDecimal): String = bigDecimal.toString()
}
