package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.CouplerLockStatus

/**
 * Same mapping as ChargeCouplerDCLockStatusIdMapper: the lock status id, with null passing through.
 */
internal object ChargeCouplerACLockStatusIdMapper : Function1<CouplerLockStatus?, Int?> {
    override fun invoke(status: CouplerLockStatus?): Int? = status?.id
}
