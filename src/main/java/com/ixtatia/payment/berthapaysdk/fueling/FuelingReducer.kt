/*
 * Turns one action and the current state into a FuelingTransition.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition

interface FuelingReducer {
    fun reduce(action: FuelingAction, state: FuelingState) : FuelingTransition
}
