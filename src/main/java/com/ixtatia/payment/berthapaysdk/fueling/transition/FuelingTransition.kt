/*
 * Records one state change: the state before, the state after, and an effect that defaults to
 * FuelingEffect.None.
 */
package com.ixtatia.payment.berthapaysdk.fueling.transition

import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState

data class FuelingTransition(
    val prevState: FuelingState,
    val newState: FuelingState,
    val effect: FuelingEffect = FuelingEffect.None
)
