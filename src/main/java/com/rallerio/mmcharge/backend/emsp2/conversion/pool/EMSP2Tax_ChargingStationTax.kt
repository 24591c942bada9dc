/*
 * Builds a ChargingStationTax from an EMSP2Tax, copying name and amount. Type is null unless the
 * application type parsed as a known value.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Tax
import com.rallerio.mmcharge.common.chargingStation.ChargingStationTax

fun EMSP2Tax.asChargingStationTax() = ChargingStationTax(
    name = name,
    amount = amount,
    type = taxApplicationType.asTaxType()
)
