/*
 * Maps an operator model to the common charging-station operator, copying its name and website and
 * converting the logo to an image, which is null when there is no logo.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Operator
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOperator

internal fun EMSP2Operator.asChargingStationOperator(): ChargingStationOperator {
    return ChargingStationOperator(
        name = name,
        website = website,
        image = logo?.asImage()
    )
}
