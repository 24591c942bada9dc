package com.ixtatia.mbappfamily.tou.ldsso

import com.ixtatia.mbappfamily.app.LdssoParameters
import com.ixtatia.mbappfamily.tou.BaseWrappedAgreementService
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * [BaseWrappedAgreementService] for the ldsso agreements.
 */
class LdssoAgreementsService(service: LegalService, private val ldssoParameters: LdssoParameters) : BaseWrappedAgreementService<LdssoUserAgreement, LdssoUserAgreements>(service) {
    /**
     * Loads the ldsso agreements from the [service].
     *
     * @param service The [LegalService] used to load the agreements.
     * @param jwtToken The JSON Web Token to attach to the service call to retrieve all agreements.
     * @param locale   The locale identifier.
     * @param countryCode The country code.
     *
     * @return A FutureTask with a list of agreements or the [ResponseError].
     */
    override fun loadAgreements(service: LegalService, jwtToken: String?, countryCode: String, locale: String): FutureTask<UserAgreements<LdssoUserAgreement>, ResponseError<out RequestError>> {
        // Positional call with several String arguments in an order unlike this method's
        // signature. Swapping any of them compiles but sends wrong values. appId and versionId are
        // fixed per instance by ldssoParameters.
        return service.fetchLdssoTermsAndConditions(countryCode, jwtToken, ldssoParameters.appId, ldssoParameters.versionId, locale)
    }

    /**
     * Retrieves all cached [UserAgreements] for the given [locale] and [countryCode]. This method does not trigger a fetch.
     *
     * @return The cached agreements for the given [locale] and [countryCode].
     *
     * @see MBLegal.cachedLdssoAgreements
     */
    override fun cachedAgreements(locale: String, countryCode: String): UserAgreements<LdssoUserAgreement> {
        // Reads the static MBLegal cache rather than the LegalService given to the constructor.
        return MBLegal.cachedLdssoAgreements(locale, countryCode)
    }

    /**
     * Wraps an instance of [UserAgreements] in [LdssoUserAgreements].
     *
     * @param agreements The agreements that should be wrapped.
     *
     * @return An [LdssoUserAgreements] instance that wraps the [agreements].
     */
    override fun wrapAgreements(agreements: UserAgreements<LdssoUserAgreement>): LdssoUserAgreements {
        // Copies locale, countryCode and the agreements list into the wrapper without filtering or
        // reordering.
        return LdssoUserAgreements(agreements.locale, agreements.countryCode, agreements.agreements)
    }
}
