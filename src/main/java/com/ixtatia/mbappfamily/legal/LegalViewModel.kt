/*
 * Builds and drives a screen that lists legal documents, and exposes its state as LiveData and
 * one-shot events for a view to observe. Creating the view model starts loading the agreements. On
 * success the list is rebuilt with an imprint item first, then one item per agreement, then extra
 * entries inserted at fixed positions. The imprint text is then fetched into that same item. Taps
 * reach this class through the two Events objects, and progressVisible serves as both the spinner
 * state and a busy flag.
 */
package com.ixtatia.mbappfamily.legal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.legal.interactor.LegalAvailabilityInteractor
import com.ixtatia.mbappfamily.legal.interactor.LegalDocumentsInteractor
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mbappfamily.tou.ldsso.CustomLegalItem
import com.ixtatia.mbappfamily.tou.ldsso.CustomLegalItem.Type
import com.ixtatia.mbappfamily.tou.ldsso.LdssoImprintItem
import com.ixtatia.mbappfamily.tou.ldsso.LdssoItem
import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mbappfamily.tou.ldsso.getId
import com.ixtatia.mbappfamily.tou.ldsso.isFoss
import com.ixtatia.mbappfamily.utils.extensions.toHtml
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

class LegalViewModel(
    val appVersion: String,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val documentsInteractor: LegalDocumentsInteractor<LdssoUserAgreement, LdssoUserAgreements>,
    private val availabilityInteractor: LegalAvailabilityInteractor
) : ViewModel() {

    companion object {
        /**
         * These are target indexes in the finished list, counted after the earlier insertions. An
         * index past the end means the entry is appended.
         */
        private const val POSITION_SOE = 3
        private const val POSITION_NATCON = 9
        private const val POSITION_SUPPORT = 10
    }

    val contentVisible = MutableLiveData(false)
    val progressVisible = MutableLiveData(false)
    val legalItems = MutableLiveArrayList<MBBaseRecyclerItem>()
    val showNatconEvent = MutableLiveUnitEvent()
    val showSoeEvent = MutableLiveUnitEvent()
    val showLicensesEvent = MutableLiveUnitEvent()
    val showHtmlEvent = MutableLiveEvent<HtmlUserAgreementContent>()
    val showSupportEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveEvent<String>()
    val filePathLoadedEvent = MutableLiveEvent<String>()

    /**
     * This is true only while progressVisible holds true; a null value counts as not loading.
     */
    private val loading get() = progressVisible.value == true
    private val ldssoEvents = object : LdssoItem.Events {
        override fun onItemSelected(agreement: LdssoUserAgreement) {
            // Licence agreements fire the licence event directly without fetching content. Every
            // other agreement goes through showHtml.
            if (agreement.isFoss()) {
                showLicenses()
            } else {
                showHtml(agreement)
            }
        }
    }

    private val customEvents = object : CustomLegalItem.Events {
        override fun onItemClicked(type: Type) {
            when (type) {
                Type.SOE -> showSoe()
                Type.NATCON -> showNatcon()
                // Any other Type value is ignored.
                Type.SUPPORT -> showSupport()
                else -> Unit
            }
        }
    }

    init {
        // Loading begins as soon as the view model is created.
        loadAgreements()
    }

    private fun loadAgreements() {
        onLoadingStarted()

        documentsInteractor.loadAgreements()
            .onComplete {
                createItems(it)
                // contentVisible turns true only on success. A failure leaves it false and reports
                // a message through errorEvent instead.
                contentVisible.postValue(true)
            }
            .onFailure {
                notifyDefaultError(it)
            }
            .onAlways { _, _, _ ->
                onLoadingFinished()
            }
    }

    private fun createItems(collection: LdssoUserAgreements) {
        val imprint = LdssoImprintItem()

        // The list is cleared first so a reload replaces items rather than duplicating them, and
        // the imprint always ends up at index 0.
        legalItems.value.clear()
        legalItems.value.add(imprint)
        legalItems.value.addAll(
            collection.agreements
                .map {
                    LdssoItem(
                        name = it.displayName ?: "",
                        agreement = it,
                        events = ldssoEvents,
                        id = it.getId()
                    )
                }
        )
        addCustomLegalItems(legalItems.value)
        // Items are added straight to the backing list, and observers are notified once here,
        // after every insertion.
        legalItems.dispatchChange()

        // This starts after the list is published; the imprint item already in the list is updated
        // in place when its text arrives.
        loadImprint(imprint)
    }

    private fun addCustomLegalItems(list: MutableList<MBBaseRecyclerItem>) {
        // Example: the imprint plus five agreements gives size 6. SOE goes to index 3 (size 7).
        // NATCON's index 9 exceeds 7, so it is appended (size 8). SUPPORT at index 10 is then
        // appended after it.
        if (availabilityInteractor.isSoeVisible) {
            list.addChecked(
                POSITION_SOE,
                CustomLegalItem(
                    name = stringProvider.getString(R.string.legal_mercedes_me_tou),
                    id = R.id.legal_mercedes_me_tou,
                    type = Type.SOE,
                    events = customEvents
                )
            )
        }

        if (availabilityInteractor.isNatconVisible) {
            list.addChecked(
                POSITION_NATCON,
                CustomLegalItem(
                    name = stringProvider.getString(R.string.natcon_title),
                    id = R.id.natcon_title,
                    type = Type.NATCON,
                    events = customEvents
                )
            )
        }

        // Unlike the two entries above, the support entry does not depend on the availability
        // interactor.
        list.addChecked(
            POSITION_SUPPORT,
            CustomLegalItem(
                name = stringProvider.getString(R.string.legal_app_support),
                id = R.id.legal_app_support,
                type = Type.SUPPORT,
                events = customEvents
            )
        )
    }

    private fun showSoe() {
        showSoeEvent.sendEvent()
    }

    private fun showNatcon() {
        showNatconEvent.sendEvent()
    }

    private fun showLicenses() {
        showLicensesEvent.sendEvent()
    }

    private fun showSupport() {
        showSupportEvent.sendEvent()
    }

    private fun loadImprint(item: LdssoImprintItem) {
        item.showProgress()

        // There is no onFailure handler here, so a failed imprint fetch only hides the item's
        // progress and sends no errorEvent.
        documentsInteractor.loadHtmlContent { it.imprint }
            .onComplete { setImprint(it, item) }
            .onAlways { _, _, _ -> item.hideProgress() }
    }

    private fun setImprint(
        htmlContent: HtmlUserAgreementContent,
        item: LdssoImprintItem
    ) {
        item.updateImprint(htmlContent.htmlContent.toHtml())

        // The file path event is sent only when the loaded content carries a path.
        htmlContent.filePath?.let {
            filePathLoadedEvent.sendEvent(it)
        }
    }

    private fun showHtml(item: LdssoUserAgreement) {
        // While another load is in progress, a tap on an agreement is dropped instead of starting
        // a second request.
        if (loading) {
            return
        }
        onLoadingStarted()

        documentsInteractor.loadHtmlContent { item }
            .onComplete { notifyShowHtml(it) }
            .onFailure { notifyDefaultError(it) }
            .onAlways { _, _, _ -> onLoadingFinished() }
    }

    private fun notifyShowHtml(htmlContent: HtmlUserAgreementContent) {
        showHtmlEvent.sendEvent(htmlContent)
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>) {
        // The provider turns the response error into the text passed to the view.
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun onLoadingStarted() {
        // postValue lets these be called from any thread. The new value reaches observers later,
        // on the main thread.
        progressVisible.postValue(true)
    }

    private fun onLoadingFinished() {
        progressVisible.postValue(false)
    }

    // Inserts at the given index when it is in range, otherwise appends.
    private fun <E> MutableList<E>.addChecked(index: Int, element: E) {
        // An index equal to size also appends, which gives the same result as add(index) at that
        // position.
        if (index < 0 || size <= index) {
            add(element)
        } else {
            add(index, element)
        }
    }
}
