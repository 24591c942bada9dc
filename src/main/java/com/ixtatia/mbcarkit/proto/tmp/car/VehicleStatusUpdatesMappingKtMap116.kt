package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.ChargeFlapStatus

/**
 * Same mapping as Map115: the flap status id, with null passing through.
 */
internal object VehicleStatusUpdatesMappingKtMap116 : Function1<ChargeFlapStatus?, Int?> {
    override fun invoke(status: ChargeFlapStatus?): Int? = status?.id
}
