/*
 * Builds the error thrown when an event method's parameter type does not implement Event.
 */
package com.ixtatia.mbuikit.eventbus.exceptions

class IllegalEventParameterException private constructor(msg: String) : EventBusException(msg) {
    companion object {
        private const val MSG = "The method parameter type (%s) must implement Event for method %s()!"
        fun create(methodName: String, methodParameterType: String): IllegalEventParameterException {
            // The message template puts the type first, so the arguments are passed in reverse of
            // create's order.
            return IllegalEventParameterException(String.format(MSG, methodParameterType, methodName))
        }
    }
}
