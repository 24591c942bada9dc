package com.ixtatia.mbingresskit.login

import com.ixtatia.mbingresskit.common.VerificationConfirmation
import com.ixtatia.mbingresskit.common.VerificationTransaction
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Verifies the user's e-mail address or mobile number with a code sent to it.
 */
interface VerificationService {

    fun sendTransaction(token: String, transaction: VerificationTransaction): FutureTask<Unit, ResponseError<out RequestError>>

    fun sendConfirmation(token: String, confirmation: VerificationConfirmation): FutureTask<Unit, ResponseError<out RequestError>>
}
