/*
 * Builds the state of the onboarding summary from the car kit, the interactors and fixed strings.
 * Each step is a SummaryItemLiveData with a title, a state and a tap action that sends that step's
 * event; the host observes these events to open screens. updateState sets the vehicle, terms and
 * account linkage states at once. Then, in viewModelScope, it updates the user steps and, after
 * them, the service activation state derived from five sub steps. The factory wires the Android
 * string provider and the interactor implementations for the given vehicle.
 */
package com.ixtatia.mbappfamily.vehicleassignment.summary

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.preferences.ixrerex.IdentityVerificationSettings
import com.ixtatia.mbappfamily.vehicleassignment.summary.interactor.AccountLinkageItemStateInteractor
import com.ixtatia.mbappfamily.vehicleassignment.summary.interactor.AccountLinkageItemStateInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.summary.interactor.ServiceActivationItemStateInteractor
import com.ixtatia.mbappfamily.vehicleassignment.summary.interactor.ServiceActivationItemStateInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.summary.interactor.UserItemStateInteractor
import com.ixtatia.mbappfamily.vehicleassignment.summary.interactor.UserItemStateInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemLiveData
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState
import com.ixtatia.mbappfamily.vehiclestage.StageConfig
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch

/**
 * The summary of an onboarding: the vehicle pairing, the service activation with its steps (terms,
 * identity check, contact channel, PIN, account linkage) and additional settings, each with its
 * state; each step opens its screen.
 */
class SummaryScreenViewModel(
    private val finOrVin: String?,
    val stageConfig: StageConfig?,
    val isRegistration: Boolean,
    private val stringProvider: StringProvider,
    internal val userStateInteractor: UserItemStateInteractor,
    private val serviceActivationInteractor: ServiceActivationItemStateInteractor,
    private val accountLinkageInteractor: AccountLinkageItemStateInteractor
) : ViewModel() {

    /**
     * One event per step; the contact channel event carries the user, and the account linkage
     * event carries the vehicle id and the missing account type.
     */
    val vehiclePairingItemEvent = MutableLiveUnitEvent()
    val serviceActivationItemEvent = MutableLiveUnitEvent()
    val termsAndConditionsItemEvent = MutableLiveUnitEvent()
    val identityCheckItemEvent = MutableLiveUnitEvent()
    val contactChannelItemEvent = MutableLiveEvent<User>()
    val mercedesMePinItemEvent = MutableLiveUnitEvent()
    val internetInTheCarItemEvent = MutableLiveUnitEvent()
    val accountLinkageItemEvent = MutableLiveEvent<AccountLinkageEvent>()
    val paymentInformationItemEvent = MutableLiveUnitEvent()
    val legalEvent = MutableLiveUnitEvent()
    val completedEvent = MutableLiveUnitEvent()

    val firstGroupTitle: String = stringProvider.getString(R.string.service_summary_first_group_title)
    val servicesGroupTitle: String = stringProvider.getString(R.string.service_summary_services_group_title)
    /**
     * Fixed at true; nothing in this class changes them.
     */
    val legalVisible = true
    val vehicleGroupVisible = true

    /**
     * Account creation starts as completed; this class never updates it.
     */
    val firstGroupItem = MutableLiveData(SummaryItem(stringProvider.getString(R.string.service_summary_account_created), SummaryItemState.COMPLETED))
    val vehiclePairingItem = item(R.string.service_summary_vehicle_pairing) { vehiclePairingItemEvent.sendEvent() }
    val serviceActivationItem = item(R.string.service_summary_service_activation) { serviceActivationItemEvent.sendEvent() }
    val termsAndConditionsItem = item(R.string.service_summary_terms) { termsAndConditionsItemEvent.sendEvent() }
    val identityCheckItem = item(R.string.service_summary_identity_check) { identityCheckItemEvent.sendEvent() }
    /**
     * Created without a tap action; account linkage gets its action in updateState.
     */
    val contactChannelItem = item(R.string.service_summary_contact_channel, null)
    val mercedesMePinItem = item(R.string.service_summary_pin) { mercedesMePinItemEvent.sendEvent() }
    val internetInTheCarItem = item(R.string.service_summary_internet) { internetInTheCarItemEvent.sendEvent() }
    val accountLinkageItem = item(R.string.service_summary_account_linkage, null)
    val paymentInformationItem = item(R.string.service_summary_payment) { paymentInformationItemEvent.sendEvent() }

    /**
     * All four start as false.
     */
    val showAccountLinkage = MutableLiveData(false)
    val showGroupAdditional = MutableLiveData(false)
    val showInternetInTheCar = MutableLiveData(false)
    val showPaymentInformation = MutableLiveData(false)

    /** Loads every step's state again. */
    fun updateState() {
        // Vehicle pairing is completed as soon as a vehicle id was passed in.
        vehiclePairingItem.updateItemState(if (finOrVin != null) SummaryItemState.COMPLETED else SummaryItemState.DEFAULT)
        // Terms count as completed when the car kit has services for the vehicle; without a
        // vehicle id they stay at default.
        termsAndConditionsItem.updateItemState(
            if (finOrVin != null && MBCarKit.loadServicesForVin(finOrVin) != null) SummaryItemState.COMPLETED else SummaryItemState.DEFAULT
        )
        val linkage = accountLinkageInteractor.loadAccountLinkageItemState(finOrVin)
        // Account linkage is shown when a linkage is missing or one is already completed; for
        // example, no missing type together with a DEFAULT state hides it.
        showAccountLinkage.value = linkage.missingAccountLinkage != null || linkage.summaryItemState == SummaryItemState.COMPLETED
        // The action sends an event only when there is a vehicle id; without one, the tap does
        // nothing.
        accountLinkageItem.updateItemStateAndAction(linkage.summaryItemState) {
            finOrVin?.let { accountLinkageItemEvent.sendEvent(AccountLinkageEvent(it, linkage.missingAccountLinkage)) }
        }
        // Order matters: the service activation state is computed from the user items, so it runs
        // after updateUserStates in the same coroutine.
        viewModelScope.launch {
            updateUserStates()
            calculateServiceActivationValue()
        }
    }

    /** The service activation step is as far as its sub steps are. */
    fun calculateServiceActivationValue() {
        // Items that hold no value yet are left out, so the interactor may receive fewer than five
        // states.
        val states = listOf(termsAndConditionsItem, identityCheckItem, contactChannelItem, mercedesMePinItem, accountLinkageItem)
            .mapNotNull { it.value?.state }
        serviceActivationItem.updateItemState(serviceActivationInteractor.calculateServiceActivationState(states))
    }

    fun onIdentityCheckCompleted(verified: Boolean) {
        // A successful check sets only PARTIAL here, not COMPLETED; the service activation is
        // recomputed right away so that it reflects the change.
        identityCheckItem.updateItemState(if (verified) SummaryItemState.PARTIAL else SummaryItemState.DEFAULT)
        calculateServiceActivationValue()
    }

    fun onFinishClicked() = completedEvent.sendEvent()

    fun onLegalClicked() = legalEvent.sendEvent()

    /**
     * Every item starts in DEFAULT with the given title and action; its third field is left null.
     */
    private fun item(titleRes: Int, action: (() -> Unit)?) =
        SummaryItemLiveData(SummaryItem(stringProvider.getString(titleRes), SummaryItemState.DEFAULT, null, action))

    data class AccountLinkageEvent(val finOrVin: String, val type: AccountType?)
}

internal class SummaryScreenViewModelFactory(
    private val app: Application,
    private val finOrVin: String?,
    private val stageConfig: StageConfig?,
    private val isRegistration: Boolean
) : ViewModelProvider.Factory {
    /**
     * Creates new interactors for each view model and passes the vehicle id to the service
     * activation interactor; returns this model whatever class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = SummaryScreenViewModel(
        finOrVin, stageConfig, isRegistration, AndroidStringProvider(app.resources),
        UserItemStateInteractorImpl(IdentityVerificationSettings(app)),
        ServiceActivationItemStateInteractorImpl(finOrVin, MBCarKit),
        AccountLinkageItemStateInteractorImpl(MBCarKit)
    ) as T
}
