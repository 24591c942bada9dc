/*
 * Function-typed failure callback that passes a response error, unchanged, to fail the task held
 * by the given VerificationRefreshHandler.
 */
package com.ixtatia.mbappfamily.serviceactivation.precondition

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class VerificationRefreshFailure(
    private val handler: VerificationRefreshHandler
) : (ResponseError<out RequestError>) -> Unit {

    override operator fun invoke(e: ResponseError<out RequestError>) {
        handler.task.fail(e)
    }

}
