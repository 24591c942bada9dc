/*
 * Declares what callers can do with Natcon agreements: load them as a future task, change
 * acceptance one at a time or all at once, read back the rejected mandatory agreements and the
 * pending updates, and turn one agreement into content to show.
 */
package com.ixtatia.mbappfamily.tou.natcon.interactor

import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface NatconAgreementsInteractor {

    fun loadAgreements(): FutureTask<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>>

    fun agreeToAll()

    fun disagreeToAll()

    fun getRejectedMandatoryAgreements(): List<NatconUserAgreement>

    fun currentAgreementUpdates(): UserAgreementUpdates

    fun changeAcceptanceState(id: String, accepted: Boolean)

    /**
     * The outcome of reading an agreement is a local PDF path, a web URL, or no content.
     */
    sealed class ReadResult {

        class Pdf(val filePath: String) : ReadResult()

        class Web(val url: String) : ReadResult()

        object NoContent : ReadResult()

    }

    fun readAgreement(id: String): ReadResult
}
