/*
 * Turns one EMSP1 estimated cost into the shared EstimatedCosts, using a currency supplied by the
 * caller.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.estimatedcosts

import com.rallerio.mmcharge.backend.emsp1.conversion.asChargingMode
import com.rallerio.mmcharge.backend.emsp1.conversion.asCurrency
import com.rallerio.mmcharge.backend.emsp1.model.EMSP1Currency
import com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts.EMSP1EstimatedCost
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCosts

fun EMSP1EstimatedCost.asEstimatedCosts(
    currency: GenericEnum<EMSP1Currency>
): EstimatedCosts? {
    // Null is returned only when both prices are absent; if one is present, the other may still be
    // null. chargingTime is always left null.
    if (grossPrice == null && price == null) {
        return null
    }
    return EstimatedCosts(
        chargingMode = type.asChargingMode(),
        currency = currency.asCurrency(),
        price = price,
        grossPrice = grossPrice,
        chargingTime = null
    )
}
