/*
 * Adapts a failure callback to a suspended coroutine: for any ResponseError, the held continuation
 * resumes normally with DEFAULT, so a failed agreements load shows as an unfinished item rather
 * than an exception.
 */
package com.ixtatia.mbappfamily.vehicleassignment.summary.interactor

import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with [SummaryItemState.DEFAULT] when loading the agreements fails.
 */
internal class AgreementsErrorHandler(private val continuation: Continuation<SummaryItemState>) :
    Function1<ResponseError<out RequestError>, Unit> {

    override fun invoke(error: ResponseError<out RequestError>) {
        continuation.resume(SummaryItemState.DEFAULT)
    }
}
