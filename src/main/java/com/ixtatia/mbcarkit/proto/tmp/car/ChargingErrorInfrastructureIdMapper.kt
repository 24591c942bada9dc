/*
 * Maps a nullable charging error infrastructure value to its integer id, keeping null as null.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.ChargingErrorInfrastructure

internal object ChargingErrorInfrastructureIdMapper : Function1<ChargingErrorInfrastructure?, Int?> {
    override fun invoke(infrastructure: ChargingErrorInfrastructure?): Int? = infrastructure?.id
}
