/*
 * Converts a nullable DC coupler lock status into its integer id, passing a null status through as
 * null.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.CouplerLockStatus

internal object ChargeCouplerDCLockStatusIdMapper : Function1<CouplerLockStatus?, Int?> {
    override fun invoke(status: CouplerLockStatus?): Int? = status?.id
}
