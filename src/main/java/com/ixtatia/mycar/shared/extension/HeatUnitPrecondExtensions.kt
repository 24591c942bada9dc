/*
 * Chooses the departure time type from whichever weekly setting is valid.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbcarkit.business.model.vehicle.HeadUnit

fun HeadUnit.getDepartureTimeType(): DepartureTimeType? {
    return when {
        // weeklySetHU is checked first, so it wins when both settings are valid.
        !weeklySetHU.isInvalid() -> DepartureTimeType.PRE_NTG7
        !weeklyProfile.isInvalid() -> DepartureTimeType.NTG_7
        else -> null
    }
}
