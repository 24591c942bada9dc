package com.ixtatia.payment.berthapaysdk.fueling.api.model

import java.math.BigDecimal

/**
 * Currency enum from supported currencies by PumpnGo
 */
enum class PumpnGoCurrency(val isoCurrencyCode: String, val multiplier: BigDecimal) {
    /**
     * Amounts are scaled by this multiplier, so 1999 × 0.001 = 1.999 EUR.
     */
    euroDeciCent("EUR", BigDecimal("0.001"));
}
