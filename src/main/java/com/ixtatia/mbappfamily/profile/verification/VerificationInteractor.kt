/*
 * Declares sending a verification transaction and a verification confirmation. Each call returns a
 * FutureTask that completes with Unit on success or fails with a ResponseError, which may be null.
 */
package com.ixtatia.mbappfamily.profile.verification

import com.ixtatia.mbingresskit.common.VerificationConfirmation
import com.ixtatia.mbingresskit.common.VerificationTransaction
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface VerificationInteractor {

    fun sendTransaction(transaction: VerificationTransaction) : FutureTask<Unit, ResponseError<out RequestError>?>

    fun sendConfirmation(confirmation: VerificationConfirmation) : FutureTask<Unit, ResponseError<out RequestError>?>

}
