/*
 * Turns each service-details emission into screen state and one-shot events for the
 * account-linkage button. The init block collects the details flow in viewModelScope. For every
 * emission it derives a linkage mode, rebuilds the selection handler from that details/mode pair,
 * then publishes the description and button fields. A tap uses whichever handler the latest
 * emission built, so a tap before the first emission does nothing.
 */
package com.ixtatia.mbappfamily.serviceactivation.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.serviceactivation.detail.interactor.AccountLinkageModeInteractor
import com.ixtatia.mbappfamily.serviceactivation.detail.interactor.ServiceDetailAvailabilityInteractor
import com.ixtatia.mbappfamily.serviceactivation.detail.interactor.ServiceDetailsInteractor
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ServiceDetailViewModel(
    private val stringProvider: StringProvider,
    serviceDetailsInteractor: ServiceDetailsInteractor,
    private val linkageModeInteractor: AccountLinkageModeInteractor,
    private val availabilityInteractor: ServiceDetailAvailabilityInteractor,
) : ViewModel() {

    /**
     * Replaced on every emission so it pairs the newest details with their mode; null before the
     * first emission and after onCleared.
     */
    private var linkageSelectionHandler: LinkageSelectionHandler? = null

    val description = MutableLiveData<String>()
    val accountLinkageVisible = MutableLiveData<Boolean>()
    val linkageButtonTitle = MutableLiveData<String>()
    val linkageButtonSubTitle = MutableLiveData<String>()
    val linkageSubTitleColor = MutableLiveData<Int>()
    val showAccountLinkageEvent = MutableLiveEvent<AccountLinkageEvent>()
    val showLinkageContractEvent = MutableLiveEvent<ShowLinkageContractEvent>()
    val signLinkageContractEvent = MutableLiveEvent<SignLinkageContractEvent>()

    init {
        serviceDetailsInteractor
            .getServiceDetails()
            .onEach {
                // Because the mode is derived per emission, new details can switch the button
                // between linking, signing and showing a contract.
                val linkageMode = linkageModeInteractor.getLinkageMode(it)
                linkageSelectionHandler = LinkageSelectionHandler(it, linkageMode)
                updateDetailsState(it, linkageMode)
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        linkageSelectionHandler = null
    }

    private fun updateDetailsState(serviceDetails: ServiceDetails, linkageMode: AccountLinkageMode) {
        description.value = getHeaderDescription(serviceDetails, linkageMode)
        updateAccountLinkage(linkageMode)
    }

    private fun updateAccountLinkage(linkageMode: AccountLinkageMode) {
        // Both the mode and the availability interactor must allow linkage. If either refuses,
        // only visibility is set to false, and the title, subtitle and color keep their earlier
        // values.
        if (linkageMode.accountLinkageVisible && availabilityInteractor.accountLinkageAvailable()) {
            linkageButtonTitle.value = linkageMode.title
            linkageButtonSubTitle.value = linkageMode.subTitle
            linkageSubTitleColor.value = linkageMode.subTitleColor
            // The mode flag was just checked to be true, so this always publishes true.
            accountLinkageVisible.value = linkageMode.accountLinkageVisible
        } else {
            accountLinkageVisible.value = false
        }
    }

    fun onAccountLinkageSelected() {
        linkageSelectionHandler?.handle()
    }

    /**
     * Inner so it can reach the view model's private notify functions; it holds one details/mode
     * snapshot.
     */
    private inner class LinkageSelectionHandler(
        private val details: ServiceDetails,
        private val linkageMode: AccountLinkageMode,
    ) {
        fun handle() {
            when (linkageMode) {
                // None sends no event, so a tap is ignored.
                AccountLinkageMode.None -> {
                }
                is AccountLinkageMode.Default -> notifyShowAccountLinkage(details)
                is AccountLinkageMode.ContractRequired -> notifySignContract(details)
                is AccountLinkageMode.ContractAccepted -> notifyShowContract(details)
            }
        }
    }

    private fun notifyShowAccountLinkage(details: ServiceDetails) {
        showAccountLinkageEvent.sendEvent(
            AccountLinkageEvent(
                finOrVin = details.finOrVin,
                serviceId = details.serviceId
            )
        )
    }

    private fun notifyShowContract(details: ServiceDetails) {
        // No event is sent when the details carry no link-out URL.
        details.linkOutUrl?.let {
            showLinkageContractEvent.sendEvent(
                ShowLinkageContractEvent(url = it)
            )
        }
    }

    private fun notifySignContract(details: ServiceDetails) {
        // Without a missing account-linkage type there is nothing to sign, so no event is sent.
        val type = details.missingServiceData?.missingAccountLinkage?.type

        type?.let {
            signLinkageContractEvent.sendEvent(
                SignLinkageContractEvent(
                    finOrVin = details.finOrVin,
                    serviceId = details.serviceId,
                    type = it,
                    serviceTitle = details.title
                )
            )
        }
    }

    /**
     * Only a contract-required mode whose missing linkage type is CHARGING swaps in the fixed
     * charging text. For example, ContractRequired with another type, or Default with CHARGING,
     * falls back to details.description.
     */
    private fun getHeaderDescription(
        details: ServiceDetails,
        mode: AccountLinkageMode,
    ): String? {
        if (mode is AccountLinkageMode.ContractRequired) {
            val type = details.missingServiceData?.missingAccountLinkage?.type
            if (type == AccountType.CHARGING) {
                return stringProvider.getString(R.string.account_linkage_charging_description)
            }
        }
        return details.description
    }

    /**
     * Payloads for the three event streams, each built from the snapshot the handler held at tap
     * time.
     */
    data class AccountLinkageEvent(val finOrVin: String, val serviceId: Int)
    data class ShowLinkageContractEvent(val url: String)
    data class SignLinkageContractEvent(
        val finOrVin: String,
        val serviceId: Int,
        val type: AccountType,
        val serviceTitle: String,
    )
}
