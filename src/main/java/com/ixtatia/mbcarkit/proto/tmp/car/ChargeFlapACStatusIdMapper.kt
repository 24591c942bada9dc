package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.ChargeFlapStatus

/**
 * Same mapping as ChargeFlapDCStatusIdMapper: the flap status id, with null passing through.
 */
internal object ChargeFlapACStatusIdMapper : Function1<ChargeFlapStatus?, Int?> {
    override fun invoke(status: ChargeFlapStatus?): Int? = status?.id
}
