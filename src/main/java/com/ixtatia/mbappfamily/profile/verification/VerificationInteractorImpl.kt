/*
 * Sends verification transactions and confirmations through VerificationService, each under a
 * freshly requested token. Both methods create a TaskObject, request a token asynchronously, feed
 * the service outcome into that task, and return its future at once. Callers attach handlers to
 * the returned FutureTask instead of waiting. A failed token request fails the task with that
 * error, which may be null.
 */
package com.ixtatia.mbappfamily.profile.verification

import com.ixtatia.mbingresskit.common.VerificationConfirmation
import com.ixtatia.mbingresskit.common.VerificationTransaction
import com.ixtatia.mbingresskit.login.VerificationService
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class VerificationInteractorImpl(private val tokenProvider: TokenProvider, private val service: VerificationService) : VerificationInteractor {

    override fun sendTransaction(transaction: VerificationTransaction) : FutureTask<Unit, ResponseError<out RequestError>?> {
        // A new task per call keeps concurrent requests independent of one another.
        val task = TaskObject<Unit,ResponseError<out RequestError>?>()
        tokenProvider.requestToken(object: TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // The service error is passed on unchanged, so callers get the same error type as
                // for token failures.
                service.sendTransaction(token, transaction)
                .onComplete { task.complete(Unit) }
                .onFailure { e -> task.fail(e) }
            }
            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                task.fail(error)
            }
        })
        return task.futureTask()
    }

    /**
     * Follows sendTransaction step for step; only the service call and its payload differ.
     */
    override fun sendConfirmation(confirmation: VerificationConfirmation) : FutureTask<Unit, ResponseError<out RequestError>?> {
        val task = TaskObject<Unit,ResponseError<out RequestError>?>()
        tokenProvider.requestToken(object: TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                service.sendConfirmation(token, confirmation)
                .onComplete { task.complete(Unit) }
                .onFailure { e -> task.fail(e) }
            }
            // Without this line, the returned future would never settle when no token can be
            // obtained.
            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                task.fail(error)
            }
        })
        return task.futureTask()
    }
}
