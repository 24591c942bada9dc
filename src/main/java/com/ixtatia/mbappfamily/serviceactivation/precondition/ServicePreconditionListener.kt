/*
 * Callbacks through which the precondition process reports a check error, asks for the agreements
 * or identity check to be shown, and hands back the collected desires once the checks are done.
 */
package com.ixtatia.mbappfamily.serviceactivation.precondition

import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface ServicePreconditionListener {
    fun onPreconditionCheckError(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>)
    fun onPreconditionsFinalized(desires: List<ServiceStatusDesire>)
    fun onShowAgreements()
    fun onShowIdentityCheck()
}
