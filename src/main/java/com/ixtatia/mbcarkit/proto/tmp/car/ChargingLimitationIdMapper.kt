/*
 * Extracts the integer id of a nullable charging limitation, with null passing straight through.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.ChargingLimitation

internal object ChargingLimitationIdMapper : Function1<ChargingLimitation?, Int?> {
    override fun invoke(limitation: ChargingLimitation?): Int? = limitation?.id
}
