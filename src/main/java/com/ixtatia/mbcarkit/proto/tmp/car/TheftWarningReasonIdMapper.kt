/*
 * Reduces a nullable theft warning reason state to its integer id, returning null for a null
 * state.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.TheftWarningReasonState

internal object TheftWarningReasonIdMapper : Function1<TheftWarningReasonState?, Int?> {
    override fun invoke(state: TheftWarningReasonState?): Int? = state?.id
}
