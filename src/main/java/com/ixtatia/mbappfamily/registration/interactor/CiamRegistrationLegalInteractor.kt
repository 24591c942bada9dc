/*
 * Specializes the registration legal flow for the CIAM agreement set, which holds data privacy,
 * access conditions and cookies documents. Only the first two are shown and seeded as accepted;
 * cookies can still be looked up by id. Every callback is tagged with the CIAM type.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.registration.model.RegistrationLegalType.CIAM
import com.ixtatia.mbappfamily.tou.UserAgreementDisplayService
import com.ixtatia.mbappfamily.tou.ciam.CiamUserAgreements
import com.ixtatia.mbappfamily.tou.interactor.AgreementsDisplayInteractor
import com.ixtatia.mblegal.common.CiamUserAgreement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class CiamRegistrationLegalInteractor constructor(
    ciamService: UserAgreementDisplayService<CiamUserAgreement, CiamUserAgreements>,
    userLocaleSettings: UserLocaleSettings
) : BaseRegistrationLegalInteractor<CiamUserAgreement, CiamUserAgreements>(CIAM, ciamService, userLocaleSettings) {

    /**
     * Absent documents are skipped, so if only data privacy loads, the map holds one entry set to
     * true.
     */
    override fun provideInitialAcceptanceStates(agreements: CiamUserAgreements) = mutableMapOf<String, Boolean>().apply {
        agreements.dataPrivacy?.let { put(it.documentId, true) }
        agreements.accessConditions?.let { put(it.documentId, true) }
    }

    override fun onAgreementsLoading(callback: RegistrationLegalInteractor.LegalCallback) {
        callback.onPrepareLegalDocuments(CIAM)
    }

    override fun onAgreementsLoaded(agreements: CiamUserAgreements, callback: RegistrationLegalInteractor.LegalCallback) {
        // No checkboxes are passed, and cookies is left out of the shown list.
        callback.onLegalDocumentsLoaded(CIAM, listOfNotNull(agreements.dataPrivacy, agreements.accessConditions), emptyList())
    }

    override fun onAgreementsLoadingFailed(error: ResponseError<RequestError>?, callback: RegistrationLegalInteractor.LegalCallback) {
        callback.onLegalDocumentsLoadingError(CIAM, error)
    }

    override fun getDocumentById(agreements: CiamUserAgreements, documentId: String): CiamUserAgreement? {
        // Each branch compares against a nullable id, so a missing document never matches a real
        // id; if two documents share an id, the earlier branch wins.
        return when (documentId) {
            agreements.dataPrivacy?.documentId -> agreements.dataPrivacy
            agreements.accessConditions?.documentId -> agreements.accessConditions
            agreements.cookies?.documentId -> agreements.cookies
            else -> null
        }
    }

    override fun displayDataProtection(callback: AgreementsDisplayInteractor.Callback) {
        display(callback, service, { it.dataPrivacy })
    }

}
