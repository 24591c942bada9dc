/*
 * Writes each transition to the Android debug log under the tag TransitionLogger, naming the
 * action, both states and the effect.
 */
package com.ixtatia.payment.berthapaysdk.fueling.transition

import android.util.Log
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction

class LogTransitionListener(
    private val logFullObject: Boolean = false
) : TransitionListener {

    override suspend fun onTransition(action: FuelingAction, transition: FuelingTransition) {
        Log.d(
            "TransitionLogger",
            "With Action ${log(action)} From state ${log(transition.prevState)} to state ${log(transition.newState)} Triggering effect ${log(transition.effect)}"
        )
    }

    /**
     * Prints only the class's simple name unless logFullObject is true, in which case it prints
     * the full toString output.
     */
    private fun log(data: Any) = if (logFullObject) {
        data.toString()
    } else {
        data.javaClass.simpleName
    }
}
