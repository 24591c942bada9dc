/*
 * Reduces a nullable charge flap status to its integer id, returning null when the status is null.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.ChargeFlapStatus

internal object ChargeFlapDCStatusIdMapper : Function1<ChargeFlapStatus?, Int?> {
    override fun invoke(status: ChargeFlapStatus?): Int? = status?.id
}
