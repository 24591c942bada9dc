/*
 * Converts a nullable PrecondErrorState into its integer id, with null passing through.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.PrecondErrorState

internal object PrecondErrorIdMapper : Function1<PrecondErrorState?, Int?> {
    override fun invoke(state: PrecondErrorState?): Int? = state?.id
}
