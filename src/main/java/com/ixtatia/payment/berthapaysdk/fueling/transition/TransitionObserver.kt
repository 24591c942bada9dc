/*
 * Accepts an action with its transition; RealTransitionObserver passes both on to its listeners.
 */
package com.ixtatia.payment.berthapaysdk.fueling.transition

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction

interface TransitionObserver {

    suspend fun notify(action: FuelingAction, transition: FuelingTransition)
}
