package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.PrecondErrorState

/**
 * Same mapping as PrecondErrorIdMapper: the state's id, with null passing through.
 */
internal object PrecondNowErrorIdMapper : Function1<PrecondErrorState?, Int?> {
    override fun invoke(state: PrecondErrorState?): Int? = state?.id
}
