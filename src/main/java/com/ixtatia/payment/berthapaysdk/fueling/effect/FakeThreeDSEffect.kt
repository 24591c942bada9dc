package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSResult

/**
 * Fake implementation of [ThreeDSEffect] for testing and development purposes.
 *
 * This mock simulates a 3D Secure authentication flow without invoking the actual executor.
 * It allows tests to programmatically control the outcome of the challenge step.
 *
 * @property result The fixed [ThreeDSResult] to return when [execute] is called.
 *                  Defaults to [ThreeDSResult.Success].
 */
internal class FakeThreeDSEffect : ThreeDSEffect {
    /**
     * Set on every call so tests can check that the challenge step ran. It is never reset.
     */
    var executed = false
    var result: ThreeDSResult = ThreeDSResult.Success
    /**
     * The executor and transaction ID are ignored.
     */
    override suspend fun execute(executor: ThreeDSExecutor, transactionId: String): ThreeDSResult {
        executed = true
        return result
    }
}
