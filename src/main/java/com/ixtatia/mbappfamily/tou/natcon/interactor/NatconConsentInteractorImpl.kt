/*
 * Submits Natcon consent updates with an access token and turns the legal service's result into a
 * Unit future.
 */
package com.ixtatia.mbappfamily.tou.natcon.interactor

import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class NatconConsentInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val legalService: LegalService
) : NatconConsentInteractor {

    override fun sendConsent(updates: UserAgreementUpdates): FutureTask<Unit, ResponseError<out RequestError>> {
        // The block receives a token, builds a new TaskObject for this call and returns that
        // object's future.
        return tokenProvider.executeOrResponseError { token ->
            val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()

            // The service's payload is dropped and success is reported as Unit. A failure is
            // logged and then passed on unchanged.
            legalService.updateNatconAgreements(token, updates)
                .onComplete { taskObject.complete(Unit) }
                .onFailure {
                    MBLoggerKit.re("Failed to update Natcon consent.", it)
                    taskObject.fail(it)
                }

            taskObject.futureTask()
        }
    }
}
