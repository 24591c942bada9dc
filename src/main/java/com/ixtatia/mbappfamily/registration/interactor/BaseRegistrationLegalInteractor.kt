/*
 * Drives one legal-document flow during registration: it loads agreements through the display
 * service, keeps a map of which documents are accepted, and turns that map into typed agreement
 * updates. prepareAgreements clears the map and reports loading to the callback. On success it
 * fills the map with initial states chosen by the subclass and then hands the documents to the
 * subclass; on failure it logs the error and forwards it. Subclasses decide which documents start
 * in the map, how callbacks are reported and how an id resolves to a document. setAcceptance and
 * getAcceptanceUpdates only work on what a completed load left behind.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.implementation.BaseAgreementsDisplayInteractor
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.registration.model.DisplayableAgreementCheckbox
import com.ixtatia.mbappfamily.registration.model.RegistrationLegalType
import com.ixtatia.mbappfamily.registration.model.TypedUserAgreementUpdates
import com.ixtatia.mbappfamily.tou.BaseWrappedUserAgreement
import com.ixtatia.mbappfamily.tou.UserAgreementDisplayService
import com.ixtatia.mbappfamily.tou.interactor.AgreementsDisplayInteractor
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdate
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal abstract class BaseRegistrationLegalInteractor<T : UserAgreement, W : BaseWrappedUserAgreement> constructor(
    private val legalType: RegistrationLegalType,
    protected val service: UserAgreementDisplayService<T, W>,
    protected val userLocaleSettings: UserLocaleSettings
) : BaseAgreementsDisplayInteractor({ userLocaleSettings }, service), RegistrationLegalInteractor {

    // No-op callback used by loadAgreements, so a load fills the acceptance map without notifying
    // anyone.
    private class EmptyCallback : RegistrationLegalInteractor.LegalCallback {
        override fun onPrepareLegalDocuments(type: RegistrationLegalType) {}
        override fun onLegalDocumentsLoaded(type: RegistrationLegalType, agreements: List<UserAgreement>, checkboxes: List<DisplayableAgreementCheckbox>) {}
        override fun onLegalDocumentsLoadingError(type: RegistrationLegalType, error: ResponseError<RequestError>?) {}
    }

    // Maps document id to accepted flag; only ids put here by a load or by setAcceptance can end
    // up in updates, and only if they resolve to a loaded document.
    private val acceptanceStates: MutableMap<String, Boolean> = mutableMapOf()

    // An empty map, for example before a load completes or after a load that yielded no ids,
    // counts as all approved.
    override fun getAllApproved(): Boolean = acceptanceStates.all { it.value }

    override fun prepareAgreements(callback: RegistrationLegalInteractor.LegalCallback) {
        val locale = userLocaleSettings.locale.format()
        val countryCode = userLocaleSettings.countryCode

        // Cleared before loading so ids from an earlier load cannot leak into later updates; until
        // the new load completes the map stays empty.
        acceptanceStates.clear()

        onAgreementsLoading(callback)

        service
            .load(locale, countryCode)
            .onComplete { agreements ->
                // initially set all documents accepted state to true
                acceptanceStates.putAll(provideInitialAcceptanceStates(agreements))
                onAgreementsLoaded(agreements, callback)
            }
            .onFailure { error ->
                MBLoggerKit.re("Failed to prepare agreements.", error)
                onAgreementsLoadingFailed(error, callback)
            }
    }

    override fun loadAgreements() {
        prepareAgreements(EmptyCallback())
    }

    override fun getAcceptanceUpdates(): TypedUserAgreementUpdates? {
        // Returns null when the service holds no loaded agreements. Ids whose document cannot be
        // found are dropped, and a missing version is sent as an empty string, so two stored ids
        // of which only one resolves give a single update.
        val agreements = service.agreements ?: return null
        val updates = acceptanceStates
            .mapNotNull { (documentId, approved) ->
                getDocumentById(agreements, documentId)?.let { document ->
                    UserAgreementUpdate(document.documentId, document.documentVersion.orEmpty(), document.locale, approved)
                }
            }

        return TypedUserAgreementUpdates(
            agreementType = legalType,
            updates = UserAgreementUpdates(userLocaleSettings.countryCode, updates)
        )
    }

    override fun setAcceptance(documentId: String, accepted: Boolean) {
        acceptanceStates[documentId] = accepted
    }

    override fun displayDocumentById(documentId: String, callback: AgreementsDisplayInteractor.Callback) {

        display(
            callback = callback,
            service = service,
            accessor = { getDocumentById(it, documentId) }
        )
    }

    /**
     * Initially set all documents acceptance state to true.
     */
    protected abstract fun provideInitialAcceptanceStates(agreements: W): Map<String, Boolean>

    protected abstract fun onAgreementsLoading(callback: RegistrationLegalInteractor.LegalCallback)

    protected abstract fun onAgreementsLoaded(agreements: W, callback: RegistrationLegalInteractor.LegalCallback)

    protected abstract fun onAgreementsLoadingFailed(error: ResponseError<RequestError>?, callback: RegistrationLegalInteractor.LegalCallback)

    protected abstract fun getDocumentById(agreements: W, documentId: String): T?
}
