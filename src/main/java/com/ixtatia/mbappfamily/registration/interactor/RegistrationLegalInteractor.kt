/*
 * Defines how registration screens load legal documents and track their acceptance.
 * prepareAgreements reports through LegalCallback, which tags each start, result or failure with a
 * RegistrationLegalType. Acceptance is set per document id and read back as typed updates or as a
 * single all-approved flag.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbappfamily.registration.model.DisplayableAgreementCheckbox
import com.ixtatia.mbappfamily.registration.model.RegistrationLegalType
import com.ixtatia.mbappfamily.registration.model.TypedUserAgreementUpdates
import com.ixtatia.mbappfamily.tou.interactor.AgreementsDisplayInteractor
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface RegistrationLegalInteractor : AgreementsDisplayInteractor {

    fun prepareAgreements(callback: LegalCallback)
    fun setAcceptance(documentId: String, accepted: Boolean)
    fun getAcceptanceUpdates(): TypedUserAgreementUpdates?
    fun getAllApproved(): Boolean
    fun displayDataProtection(callback: AgreementsDisplayInteractor.Callback)
    fun displayDocumentById(documentId: String, callback: AgreementsDisplayInteractor.Callback)

    interface LegalCallback {
        fun onPrepareLegalDocuments(type: RegistrationLegalType)
        fun onLegalDocumentsLoaded(type: RegistrationLegalType,
                                   agreements: List<UserAgreement>,
                                   checkboxes: List<DisplayableAgreementCheckbox>)
        // The error is nullable, so handlers must cope with a failure that carries no
        // ResponseError.
        fun onLegalDocumentsLoadingError(type: RegistrationLegalType, error: ResponseError<out RequestError>?)
    }
}
