/*
 * Sends the user's Natcon agreement updates and reports only success or a response error through a
 * future task.
 */
package com.ixtatia.mbappfamily.tou.natcon.interactor

import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface NatconConsentInteractor {

    fun sendConsent(updates: UserAgreementUpdates): FutureTask<Unit, ResponseError<out RequestError>>
}
