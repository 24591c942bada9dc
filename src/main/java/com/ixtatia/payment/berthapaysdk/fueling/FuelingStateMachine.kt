/*
 * Accepts actions and cancel, and exposes the current FuelingState as a StateFlow.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import kotlinx.coroutines.flow.StateFlow

interface FuelingStateMachine {
    fun action(action: FuelingAction)
    fun cancel()
    val state: StateFlow<FuelingState>
}
