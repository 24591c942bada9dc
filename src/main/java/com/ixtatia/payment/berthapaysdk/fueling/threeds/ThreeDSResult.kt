/*
 * The outcome of a 3-D Secure run, either the Success singleton or the Failure singleton.
 */
package com.ixtatia.payment.berthapaysdk.fueling.threeds

sealed class ThreeDSResult {
    object Success : ThreeDSResult()
    object Failure : ThreeDSResult()
}
