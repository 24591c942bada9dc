/*
 * Turns a nullable DC coupler status into its integer id; a null status yields null.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.CouplerStatus

internal object ChargeCouplerDCStatusIdMapper : Function1<CouplerStatus?, Int?> {
    override fun invoke(status: CouplerStatus?): Int? = status?.id
}
