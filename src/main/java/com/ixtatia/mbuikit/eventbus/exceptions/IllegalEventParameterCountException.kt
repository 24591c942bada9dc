/*
 * Builds the error thrown when an annotated event method does not have exactly one parameter, with
 * the count and method name in the message.
 */
package com.ixtatia.mbuikit.eventbus.exceptions

class IllegalEventParameterCountException private constructor(msg: String) : EventBusException(msg) {
    companion object {
        private const val MSG = "Annotated event methods must have exactly 1 parameter, found: %d, method: %s()!"
        fun create(parameterCount: Int, method: String): IllegalEventParameterCountException {
            return IllegalEventParameterCountException(String.format(MSG, parameterCount, method))
        }
    }
}
