/*
 * Supplies the TOAS variant of the registration legal flow to the shared base class. It reports
 * loading, success and failure to the LegalCallback, always tagged as TOAS, and looks documents up
 * by id. It also seeds each document's acceptance state from the loaded agreements. Agreements
 * with no matching checkbox start as accepted, so only documents that have a checkbox can begin
 * unaccepted. Showing data protection does nothing here beyond logging an error.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.registration.model.RegistrationLegalType
import com.ixtatia.mbappfamily.tou.UserAgreementDisplayService
import com.ixtatia.mbappfamily.tou.interactor.AgreementsDisplayInteractor
import com.ixtatia.mbappfamily.tou.toas.ToasUserAgreements
import com.ixtatia.mbappfamily.utils.extensions.isAccepted
import com.ixtatia.mbappfamily.utils.extensions.toDisplayableAgreementCheckbox
import com.ixtatia.mblegal.common.ToasUserAgreement
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class ToasRegistrationLegalInteractor(
        toasService: UserAgreementDisplayService<ToasUserAgreement, ToasUserAgreements>,
        userLocaleSettings: UserLocaleSettings
) : BaseRegistrationLegalInteractor<ToasUserAgreement, ToasUserAgreements>(
        RegistrationLegalType.TOAS,
        toasService,
        userLocaleSettings
) {
    /**
     * Not supported for TOAS; only logs an error.
     */
    override fun displayDataProtection(callback: AgreementsDisplayInteractor.Callback) {
        MBLoggerKit.e("displayDataProtection() is not supported!")
    }

    /**
     * Builds the starting map in two passes, keyed by documentId. Example: A has no checkbox and
     * is not accepted, and B has a checkbox and is not accepted; the result is {A: true, B:
     * false}.
     */
    override fun provideInitialAcceptanceStates(agreements: ToasUserAgreements): Map<String, Boolean> {
        return mutableMapOf<String, Boolean>().apply {
            putAll(agreements.agreements.map { it.documentId to it.isAccepted })
            // This must run after the first putAll, because its true values overwrite the stored
            // isAccepted flags for agreements without a checkbox.
            putAll(getImplicitApprovedAgreements(agreements).map { it.documentId to true })
        }
    }

    override fun onAgreementsLoading(callback: RegistrationLegalInteractor.LegalCallback) {
        callback.onPrepareLegalDocuments(RegistrationLegalType.TOAS)
    }

    override fun onAgreementsLoaded(agreements: ToasUserAgreements,
                                    callback: RegistrationLegalInteractor.LegalCallback) {
        callback.onLegalDocumentsLoaded(
                RegistrationLegalType.TOAS,
                agreements.agreements,
                agreements.checkboxes.map { it.toDisplayableAgreementCheckbox() }
        )
    }

    override fun onAgreementsLoadingFailed(error: ResponseError<out RequestError>?,
                                           callback: RegistrationLegalInteractor.LegalCallback) {
        callback.onLegalDocumentsLoadingError(RegistrationLegalType.TOAS, error)
    }

    override fun getDocumentById(agreements: ToasUserAgreements, documentId: String): ToasUserAgreement? {
        // Returns the first agreement with that id, or null when none matches.
        return agreements.agreements.firstOrNull { agreement -> agreement.documentId == documentId }
    }

    private fun getImplicitApprovedAgreements(agreements: ToasUserAgreements): List<ToasUserAgreement> {
        // toMutableList makes a new list, so retainAll filters only the copy and leaves
        // agreements.agreements untouched.
        return agreements.agreements.toMutableList().apply {
            // Agreements without a checkbox of their own count as implicitly approved
            retainAll { agreement ->
                agreements.checkboxes.none { checkbox -> checkbox.id == agreement.documentId }
            }
        }
    }
}
