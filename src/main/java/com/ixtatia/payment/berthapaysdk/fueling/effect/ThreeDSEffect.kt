/*
 * Runs 3DS verification for a transaction id as one suspending call that returns a ThreeDSResult.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSResult

interface ThreeDSEffect {
    suspend fun execute(executor: ThreeDSExecutor, transactionId: String): ThreeDSResult
}
