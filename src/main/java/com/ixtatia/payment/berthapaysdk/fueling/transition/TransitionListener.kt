/*
 * A callback that receives an action together with a fueling state transition.
 */
package com.ixtatia.payment.berthapaysdk.fueling.transition

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction

interface TransitionListener {

    suspend fun onTransition(action: FuelingAction, transition: FuelingTransition)
}
