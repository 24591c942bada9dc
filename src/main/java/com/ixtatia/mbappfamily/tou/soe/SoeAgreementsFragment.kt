/*
 * Shows one list of agreements, either the online-services terms or the national consents, lets
 * the user tick them and saves the choices. The fragment reads the natcon flag from its arguments
 * and hands it to the view model factory, which pairs a matching service with a row builder. On
 * creation the view model fetches a token, loads the agreements and fills items. Each row reports
 * checkbox changes back to the view model, which passes them to the service that keeps the pending
 * state. Save sends that state and later sends nothing; both tell the host activity whether every
 * mandatory agreement is still accepted.
 */
package com.ixtatia.mbappfamily.tou.soe

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.databinding.FragmentSoeAgreementsBinding
import com.ixtatia.mbappfamily.implementation.AndroidColorProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.tou.AcceptableAgreementsService
import com.ixtatia.mbappfamily.tou.MBAgreementsCallback
import com.ixtatia.mbappfamily.tou.natcon.interactor.NatconService
import com.ixtatia.mbappfamily.tou.soe.items.SoeAgreementItem
import com.ixtatia.mbappfamily.tou.soe.items.SoeItemsCreator
import com.ixtatia.mbappfamily.tou.soe.items.SoeRecyclerItem
import com.ixtatia.mbappfamily.utils.AgreementsFileProvider
import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

/** The terms of the vehicle's online services, which the user accepts one by one. */
class SoeService(private val legalService: LegalService) : AcceptableAgreementsService<SoeUserAgreement>(legalService) {
    /**
     * Fetches the online-services terms for the given country and locale from the legal service.
     */
    override fun executeFetch(token: String, countryCode: String, locale: String, legalService: LegalService) =
        legalService.fetchSOETermsAndConditions(token, countryCode, locale)

    /**
     * Sends the decisions collected in currentAgreementUpdates through the legal service's
     * new-version update call.
     */
    override fun sendAgreements(token: String) = legalService.updateNewVersionAgreements(token, currentAgreementUpdates())

    /**
     * An agreement counts as mandatory exactly when the legal service flags it so.
     */
    override fun SoeUserAgreement.isMandatory() = mandatory
}

/**
 * Loads the agreements of one kind (service terms or national consents), lets the user accept
 * them and saves the decisions; "later" leaves them as they were.
 */
class SoeAgreementsViewModel(
    private val service: AcceptableAgreementsService<out UserAgreement>,
    private val itemsCreator: (UserAgreements<out UserAgreement>, SoeAgreementItem.Events) -> List<SoeRecyclerItem>,
    stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel(), SoeAgreementItem.Events {

    /**
     * Holds the title row and the agreement rows; it starts empty and is refilled in place when
     * loading ends.
     */
    val items = MutableLiveArrayList<SoeRecyclerItem>(arrayListOf())
    val loading = MutableLiveData(true)
    /**
     * Recomputed only when loading changes, not when items does; this works because the load fills
     * items before onAlways sets loading to false. Example: three loaded rows give true, an empty
     * or failed load gives false, and a save in progress hides the list again.
     */
    val itemsVisible = MediatorLiveData<Boolean>().apply { addSource(loading) { value = it != true && items.value.isNotEmpty() } }
    val laterButtonText: String = stringProvider.getString(R.string.agreements_later)
    val saveButtonText: String = stringProvider.getString(R.string.agreements_save)
    val requiredHintText: String = stringProvider.getString(R.string.agreements_required_hint)
    /**
     * Both events carry true when no mandatory agreement is left rejected.
     */
    val savedEvent = MutableLiveEvent<Boolean>()
    val cancelledEvent = MutableLiveEvent<Boolean>()
    val readEvent = MutableLiveEvent<String>()
    val errorEvent = MutableLiveEvent<String>()

    private val tokenProvider = IngressKitTokenProvider()

    /**
     * Runs once per view model, and the view model outlives configuration changes, so rotating the
     * screen does not reload.
     */
    init {
        val locale = MBAppFamily.userLocale()
        tokenProvider.executeOrResponseError { token -> service.loadAgreements(token, locale.countryCode, locale.format()) }
            .onComplete { agreements ->
                items.value.clear()
                // The view model passes itself as the rows' Events, so every tick comes back
                // through onAcceptanceStateChanged.
                items.value.addAll(itemsCreator(agreements, this))
                // The list was changed in place, so observers learn of the new rows only through
                // this call.
                items.dispatchChange()
            }
            .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> loading.value = false }
    }

    /**
     * The service, not the rows, holds the acceptance state that onSaveClicked later sends.
     */
    override fun onAcceptanceStateChanged(ids: List<String>, checked: Boolean) = service.changeAcceptanceStates(ids, checked)

    /**
     * Without a local file path for the document nothing is opened.
     */
    override fun onReadAgreement(id: String) {
        service.getFilePath(id)?.let { readEvent.sendEvent(it) }
    }

    /**
     * Later leaves the server untouched; it only tells the host whether the mandatory agreements
     * are all accepted.
     */
    fun onLaterClicked() = cancelledEvent.sendEvent(mandatoryAccepted())

    fun onSaveClicked() {
        // Setting loading first hides the list (itemsVisible turns false) while the request runs.
        loading.value = true
        tokenProvider.executeOrResponseError { token -> service.sendAgreements(token) }
            .onComplete { savedEvent.sendEvent(mandatoryAccepted()) }
            .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> loading.value = false }
    }

    private fun mandatoryAccepted() = service.rejectedMandatoryAgreements.isEmpty()

    /**
     * Natcon pairs NatconService with national-consent rows; otherwise SoeService is paired with
     * service-term rows that show accepted agreements ticked. filterIsInstance drops agreements of
     * any other type. The unchecked cast holds as long as only SoeAgreementsViewModel is asked
     * for.
     */
    internal class Factory(private val app: Application, private val natcon: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            val stringProvider = AndroidStringProvider(app.resources)
            val creator = SoeItemsCreator(stringProvider, AndroidColorProvider(app))
            val legal = MBLegal.legalService()
            return if (natcon) {
                SoeAgreementsViewModel(NatconService(legal), { agreements, events ->
                    creator.createNatconItems(agreements.agreements.filterIsInstance<NatconUserAgreement>(), events)
                }, stringProvider, DefaultErrorMessageProvider(stringProvider))
            } else {
                SoeAgreementsViewModel(SoeService(legal), { agreements, events ->
                    creator.createSoeItems(agreements.agreements.filterIsInstance<SoeUserAgreement>(), events, true)
                }, stringProvider, DefaultErrorMessageProvider(stringProvider))
            } as T
        }
    }
}

/** The service terms (or the national consents) for the user to accept. */
class SoeAgreementsFragment : MBBaseViewModelFragment<FragmentSoeAgreementsBinding, SoeAgreementsViewModel>() {

    private var callback: MBAgreementsCallback? = null

    /**
     * requireArguments throws unless the fragment was built with arguments, as newInstance does.
     */
    private val natcon: Boolean
        get() = requireArguments().getBoolean(ARG_NATCON)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback leaves it null, so all events are then
        // dropped rather than crashing.
        callback = context as? MBAgreementsCallback
    }

    override fun onDetach() {
        // Cleared so the fragment holds no reference to an activity it has left.
        callback = null
        super.onDetach()
    }

    override fun createViewModel(): SoeAgreementsViewModel =
        ViewModelProvider(this, SoeAgreementsViewModel.Factory(requireActivity().application, natcon)).get(SoeAgreementsViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_soe_agreements

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentSoeAgreementsBinding) {
        super.onBindingCreated(binding)
        callback?.onUpdateAgreementsTitle(getString(if (natcon) R.string.natcon_title else R.string.legal_mercedes_me_tou))
        // The national-consent callbacks take no flag, so the mandatory result only reaches the
        // service-terms callbacks.
        viewModel.savedEvent.observe(this, LiveEventObserver {
            if (natcon) callback?.onNatconUpdated() else callback?.onSoeUpdated(it)
        })
        viewModel.cancelledEvent.observe(this, LiveEventObserver {
            if (natcon) callback?.onNatconCancelled() else callback?.onSoeCancelled(it)
        })
        // When no app can show PDFs the intent is null and nothing starts.
        viewModel.readEvent.observe(this, LiveEventObserver { path ->
            AgreementsFileProvider.getPdfIntent(requireContext(), path)?.let { startActivity(it) }
        })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    companion object {
        private const val ARG_INITIAL = "arg.soe.initial"
        private const val ARG_NATCON = "arg.soe.natcon"

        fun newInstance(initial: Boolean, natcon: Boolean = false) = SoeAgreementsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_INITIAL, initial)
                putBoolean(ARG_NATCON, natcon)
            }
        }
    }
}
