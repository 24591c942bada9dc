/*
 * Adapts the generic acceptable-agreements service to Natcon agreements. It supplies the fetch
 * call, the test for whether an agreement is mandatory, and the way an acceptance becomes an
 * update record.
 */
package com.ixtatia.mbappfamily.tou.natcon.interactor

import com.ixtatia.mbappfamily.tou.AcceptableAgreementsService
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdate
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

class NatconService(
    legalService: LegalService
) : AcceptableAgreementsService<NatconUserAgreement>(legalService) {

    override fun executeFetch(
        token: String,
        countryCode: String,
        locale: String,
        legalService: LegalService
    ): FutureTask<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>> {
        // The legalService passed into this call is used here, because the constructor hands its
        // own legalService to the superclass instead of keeping it.
        return legalService.fetchNatconTermsAndConditions(token, countryCode, locale)
    }

    override fun NatconUserAgreement.isMandatory(): Boolean {
        return mandatory
    }

    /**
     * A null document still produces an update that carries the key and the accepted flag, with
     * empty strings for version and language.
     */
    override fun getAgreementUpdate(key: String, accepted: Boolean, document: NatconUserAgreement?) = UserAgreementUpdate(
        key,
        document?.documentVersion.orEmpty(),
        document?.language.orEmpty(),
        accepted
    )
}
