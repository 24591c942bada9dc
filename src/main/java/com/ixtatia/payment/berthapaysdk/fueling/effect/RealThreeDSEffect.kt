/*
 * Turns the callback-style ThreeDSExecutor into a suspending call: the executor runs in a child
 * coroutine of this scope, and its callback resumes the suspended caller with the result.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RealThreeDSEffect : ThreeDSEffect {
    override suspend fun execute(executor: ThreeDSExecutor, transactionId: String) = coroutineScope {
        // Suspends until the executor reports the 3DS result through its callback
        suspendCoroutine<ThreeDSResult> { continuation ->
            launch {
                // The continuation can be resumed only once, so a second callback invocation would
                // throw from resume.
                executor.execute(transactionId) { result ->
                    continuation.resume(result)
                }
            }
        }
    }
}
