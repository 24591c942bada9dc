/*
 * Adapts LegalService to AcceptableAgreementsService for the new-version terms. Fetching calls
 * fetchNewVersionTermsAndConditions with the token, country and locale. Sending posts the base
 * class's currentAgreementUpdates to updateNewVersionAgreements.
 */
package com.ixtatia.mbappfamily.tou.newversion

import com.ixtatia.mbappfamily.tou.AcceptableAgreementsService
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

class NewVersionAgreementsService(
    private val legalService: LegalService
) : AcceptableAgreementsService<SoeUserAgreement>(legalService) {

    /**
     * Uses the legalService handed in by the base class, not the field.
     */
    override fun executeFetch(
        token: String,
        countryCode: String,
        locale: String,
        legalService: LegalService
    ): FutureTask<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>> = legalService
        .fetchNewVersionTermsAndConditions(token, countryCode, locale)

    override fun sendAgreements(token: String): FutureTask<Unit, ResponseError<out RequestError>> = legalService
        .updateNewVersionAgreements(token, currentAgreementUpdates())

    /**
     * Every SoeUserAgreement is reported as optional here, whatever its own data holds.
     */
    override fun SoeUserAgreement.isMandatory() = false
}
