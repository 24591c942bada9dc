/*
 * Fails the HTML agreement task when the agreements list could not be fetched, and logs the
 * response error.
 */
package com.ixtatia.mbappfamily.tou.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * [TaskObject.fail] is called when the agreements could not be fetched.
 */
class AgreementsFailureHandler(private val task: TaskObject<HtmlUserAgreementInteractorImpl.HtmlUserAgreementData, Unit>) :
    (ResponseError<out RequestError>) -> Unit {
    override fun invoke(e: ResponseError<out RequestError>) {
        // The task's failure type is Unit, so the error cannot be passed on through it and is kept
        // only in the log line below.
        task.fail(Unit)
        MBLoggerKit.e("Agreements could not be fetched: $e")
    }
}
