package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.CouplerStatus

/**
 * Same mapping as ChargeCouplerDCStatusIdMapper: the coupler status id, with null passing through.
 */
internal object ChargeCouplerACStatusIdMapper : Function1<CouplerStatus?, Int?> {
    override fun invoke(status: CouplerStatus?): Int? = status?.id
}
