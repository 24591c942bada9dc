/*
 * Loads the new-version agreements as soon as the view model is created, turns them into recycler
 * items, and later saves the user's choices through the interactor. Item callbacks come back
 * through the SoeAgreementItem.Events methods. Acceptance changes go straight to the interactor,
 * and a read tap becomes a file path on readTermsEvent. Both the load and the save set loading
 * while they run and report failures as a message on errorEvent. agreementsFinishedEvent fires
 * after a successful save, or at once when the loaded list is empty.
 */
package com.ixtatia.mbappfamily.tou.newversion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.tou.soe.items.SoeAgreementItem
import com.ixtatia.mbappfamily.tou.soe.items.SoeItemsCreator
import com.ixtatia.mbappfamily.tou.soe.items.SoeRecyclerItem
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/** Displays all new agreements and allows selection of accepted/rejected agreements. */
class NewVersionAgreementsPickViewModel(
    private val newVersionAgreementsInteractor: NewVersionAgreementsInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val soeItemsCreator: SoeItemsCreator
) : ViewModel(), SoeAgreementItem.Events {

    val readTermsEvent = MutableLiveEvent<String>()
    val agreementsFinishedEvent = MutableLiveUnitEvent()
    val legalClickedEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveEvent<String>()

    val items = MutableLiveArrayList<SoeRecyclerItem>()
    /**
     * Starts as true so the view shows progress before the load started in init has returned;
     * onAlways resets it after both success and failure.
     */
    val loading = MutableLiveData(true)

    init {
        loadTerms()
    }

    /**
     * saveAgreements takes no arguments, so these choices are held by the interactor until
     * saveTerms sends them.
     */
    override fun onAcceptanceStateChanged(ids: List<String>, checked: Boolean) {
        newVersionAgreementsInteractor.changeAcceptanceStates(ids, checked)
    }

    override fun onReadAgreement(id: String) {
        MBLoggerKit.d("Read agreement $id.")
        // When the interactor has no path for this id, no event is sent and the tap has no visible
        // effect.
        newVersionAgreementsInteractor.getFilePath(id)?.let { filePath ->
            readTermsEvent.sendEvent(filePath)
        }
    }

    fun onSaveClicked() = saveTerms()

    fun onLegalClicked() = legalClickedEvent.sendEvent()

    private fun loadTerms() {
        loadingStarted()
        newVersionAgreementsInteractor.loadAgreements()
            .onComplete {
                buildRecyclerItems(it)
            }
            .onFailure {
                MBLoggerKit.re("Failed to load agreements.", it)
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
            }
            .onAlways { _, _, _ ->
                loadingFinished()
            }
    }

    private fun buildRecyclerItems(result: UserAgreements<SoeUserAgreement>) {
        // The existing list is refilled in place, and observers are told once through
        // dispatchChange after the clear and the add.
        items.value.clear()
        // Passing this as the listener routes every item's checkbox and read callbacks to the two
        // overrides above.
        items.value.addAll(soeItemsCreator.createSoeItems(result.agreements, this, true))
        items.dispatchChange()

        if (result.agreements.isEmpty()) {
            // No agreements to accept - proceed right away.
            agreementsFinishedEvent.sendEvent()
        }
    }

    private fun saveTerms() {
        loadingStarted()
        newVersionAgreementsInteractor.saveAgreements()
            .onComplete {
                // Finishing happens only on success; after a failure the screen stays open with
                // the error, and the user can tap save again.
                agreementsFinishedEvent.sendEvent()
            }
            .onFailure {
                MBLoggerKit.re("Failed to update ToU.", it)
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
            }
            .onAlways { _, _, _ ->
                loadingFinished()
            }
    }

    private fun loadingFinished() {
        loading.value = false
    }

    private fun loadingStarted() {
        loading.value = true
    }
}
