/*
 * Serves the TOAS terms through the shared wrapped-agreement base class by supplying three hooks:
 * a network fetch from the legal service, a lookup in the MBLegal cache, and a conversion of the
 * generic agreement result into ToasUserAgreements.
 */
package com.ixtatia.mbappfamily.tou.toas

import com.ixtatia.mbappfamily.tou.BaseWrappedAgreementService
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mblegal.common.ToasUserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

class ToasAgreementsService(service: LegalService) :
    BaseWrappedAgreementService<ToasUserAgreement, ToasUserAgreements>(service) {

    /**
     * The token parameter is not passed on, so the request depends only on country code and
     * locale.
     */
    override fun loadAgreements(
        service: LegalService,
        jwtToken: String?,
        countryCode: String,
        locale: String
    ): FutureTask<UserAgreements<ToasUserAgreement>, ResponseError<out RequestError>> =
        service.fetchToasTermsAndConditions(
            countryCode = countryCode,
            locale = locale
        )

    /**
     * Returns null when MBLegal holds no cached agreements for this locale and country pair.
     */
    override fun cachedAgreements(
        locale: String,
        countryCode: String
    ): UserAgreements<ToasUserAgreement>? =
        MBLegal.cachedToasAgreements(
            locale = locale,
            countryCode = countryCode
        )

    /**
     * Missing checkboxes become an empty list, so the wrapped result never carries a null checkbox
     * list.
     */
    override fun wrapAgreements(
        agreements: UserAgreements<ToasUserAgreement>
    ): ToasUserAgreements =
        ToasUserAgreements(
            locale = agreements.locale,
            countryCode = agreements.countryCode,
            agreements = agreements.agreements,
            checkboxes = agreements.checkboxes ?: listOf()
        )

}
