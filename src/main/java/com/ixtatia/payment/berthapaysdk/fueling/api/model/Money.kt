/*
 * Holds an exact decimal amount paired with a currency code, accepting several numeric input
 * types.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import java.math.BigDecimal

/**
 * Monetary object to describe the amount of a certain currency
 */
data class Money(val value: BigDecimal, val currencyCode: String) {

    constructor(value: Int, currencyCode: String) : this(BigDecimal(value), currencyCode)

    constructor(value: String, currencyCode: String) : this(BigDecimal(value), currencyCode)

    /**
     * Doubles keep their binary expansion, so 0.1 becomes slightly more than 0.1.
     */
    constructor(value: Double, currencyCode: String) : this(BigDecimal(value), currencyCode)

    constructor(value: Long, currencyCode: String) : this(BigDecimal(value), currencyCode)

}
