/*
 * Drives the garage screen, which shows the user's vehicles as swipeable pages followed by one
 * page for adding a vehicle, plus the details of the page in view. It first shows the garage that
 * vehicleInteractor.getGarage() returns and then replaces it with the result of loadGarage().
 * showGarage sorts each vehicle into an item type, and setItems stores the list.
 * onSnapPositionChanged maps the page in view to currentGarageVehicle, which in turn drives the
 * derived visibility flags. Clicks from the garage views come in through the listener interfaces
 * and leave as one-shot events. Deleting and the RIF check run in viewModelScope and report
 * failures through errorEvent.
 */
package com.ixtatia.mbappfamily.vehicleselection

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.menu.interactor.VehicleInteractor
import com.ixtatia.mbappfamily.vehicleselection.interactor.DeleteVehicleInteractor
import com.ixtatia.mbappfamily.vehicleselection.interactor.GetRifabilityInteractor
import com.ixtatia.mbappfamily.vehicleselection.interactor.PendingVehicleInteractor
import com.ixtatia.mbappfamily.views.AssignmentOverviewView
import com.ixtatia.mbappfamily.views.GaragePreferredDealerView
import com.ixtatia.mbappfamily.views.GarageVehicleInformationView
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch

/**
 * The garage: the user's vehicles as pages, the one in view with its dealers and information,
 * adding a vehicle (QR code or VIN), selecting and removing one.
 */
class GarageViewModel(
    private val vehicleInteractor: VehicleInteractor,
    private val imageInteractor: VehicleImageInteractor,
    private val pendingVehicleInteractor: PendingVehicleInteractor,
    private val deleteInteractor: DeleteVehicleInteractor,
    private val rifabilityInteractor: GetRifabilityInteractor,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel(), BaseVehicleGarageItem.Events, AssignmentOverviewView.AssignmentOverviewListener,
    GaragePreferredDealerView.DealerListener, GarageVehicleInformationView.VehicleInformationListener {

    val vehicles = MutableLiveArrayList<BaseVehicleGarageItem>()
    val loading = MutableLiveData(false)
    val snapHelper = PagerSnapHelper()
    val scrollPosition = MutableLiveData(0)
    val activeIndicator = MutableLiveData(0)
    /**
     * The count includes the trailing add page, so two vehicles give three indicators.
     */
    val indicators = MediatorLiveData<Int>().apply { addSource(vehicles) { value = it.size } }
    val currentGarageVehicle = MutableLiveData<GarageVehicle?>()
    val vehicleInformationVisible = MutableLiveData(false)
    val pairingInformationVisible = MutableLiveData(false)
    val qrAssignmentAvailable = MutableLiveData(true)
    val vinAssignmentAvailable = MutableLiveData(true)
    val userManagementVisible = MediatorLiveData<Boolean>().apply {
        // This is false when no vehicle is in view or when the vehicle has no vehicleInfo, so only
        // an owner sees user management.
        addSource(currentGarageVehicle) { value = it?.vehicleInfo?.isOwner == true }
    }
    val automaticSyncVisible = MediatorLiveData<Boolean>().apply {
        addSource(currentGarageVehicle) { value = it?.vehicleInfo != null }
    }

    internal val vehicleSelectedEvent = MutableLiveEvent<String>()
    internal val vehicleDeletedEvent = MutableLiveEvent<String>()
    internal val confirmDeleteEvent = MutableLiveEvent<GarageVehicle>()
    /**
     * The payload is true only when the QR assignment is clicked. The add page and the VIN button
     * both send false.
     */
    internal val assignVehicleEvent = MutableLiveEvent<Boolean>()
    internal val showUserManagementEvent = MutableLiveEvent<String>()
    internal val showAutomaticSyncEvent = MutableLiveEvent<String>()
    internal val showDealerSearchEvent = MutableLiveEvent<Pair<GarageVehicle, DealerRole>>()
    internal val showVehicleInformationEvent = MutableLiveEvent<String>()
    internal val rifabilityEvent = MutableLiveEvent<Boolean>()
    internal val errorEvent = MutableLiveEvent<String>()
    internal val emptyGarageEvent = MutableLiveUnitEvent()

    /**
     * This plain copy of the list is read synchronously by onSnapPositionChanged, while vehicles
     * is only updated through postValue.
     */
    private var items: List<BaseVehicleGarageItem> = emptyList()

    init {
        // The returned garage is shown at once, so the pages are not empty while the load below
        // runs.
        showGarage(vehicleInteractor.getGarage())
        loadGarage()
    }

    fun loadGarage() {
        // setValue needs the main thread. The callbacks below use postValue, which works from any
        // thread.
        loading.value = true
        vehicleInteractor.loadGarageVehicles()
            .onComplete {
                loading.postValue(false)
                showGarage(it)
            }
            .onFailure {
                loading.postValue(false)
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
            }
    }

    /** Shows the vehicle of [finOrVin] as being assigned, until the next load. */
    fun showAssigningVehicle(finOrVin: String) {
        // The add item is split off so it stays last. For example, [V1, V2, Add] becomes [V1, V2,
        // Pending(x), Add]. The next showGarage rebuilds the list from the garage, which drops
        // this entry.
        val (addItems, otherItems) = items.partition { it is AddVehicleGarageItem }
        setItems(otherItems + PendingVehicleGarageItem(pendingVehicleInteractor.loadAssigningVehicle(finOrVin)) + addItems)
    }

    private fun showGarage(garage: Garage) {
        val garageItems = garage.vehicles.map { vehicle ->
            when {
                // The state check comes first, so an unassigned vehicle is shown as pending even
                // when its trust level is low.
                vehicle.state != GarageVehicleState.ASSIGNED -> PendingVehicleGarageItem(vehicle)
                // With MIN_TRUST_LEVEL 1, a trust level of 0 gives the insufficient item. An
                // assigned vehicle without vehicleInfo falls through to a normal item.
                vehicle.vehicleInfo != null && vehicle.vehicleInfo.trustLevel < MIN_TRUST_LEVEL ->
                    InsufficientVehicleGarageItem(vehicle)
                else -> VehicleGarageItem(vehicle, this).also { loadImage(it) }
            }
        }
        // The add page is always appended, so an empty garage still has one page at position 0.
        setItems(garageItems + AddVehicleGarageItem(this))
        // With no selection, the first page is used.
        val selected = garage.selection?.index ?: 0
        scrollPosition.postValue(selected)
        // This is called directly so that the indicator and current vehicle match the scroll
        // target without waiting for a snap.
        onSnapPositionChanged(selected)
        if (garage.vehicles.isEmpty()) emptyGarageEvent.sendEvent()
    }

    private fun setItems(newItems: List<BaseVehicleGarageItem>) {
        items = newItems
        // A new ArrayList is posted, so later changes to items are not made on the posted
        // instance.
        vehicles.postValue(ArrayList(newItems))
    }

    private fun loadImage(item: VehicleGarageItem) {
        imageInteractor.loadVehicleImage(item.vehicle.finOrVin)
            .onComplete { item.image = it }
    }

    fun onSnapPositionChanged(position: Int) {
        activeIndicator.postValue(position)
        // An index past the end, or the add page, gives null.
        val vehicle = when (val item = items.getOrNull(position)) {
            is VehicleGarageItem -> item.vehicle
            is InsufficientVehicleGarageItem -> item.vehicle
            is PendingVehicleGarageItem -> item.vehicle
            else -> null
        }
        currentGarageVehicle.postValue(vehicle)
        vehicleInformationVisible.postValue(vehicle != null)
        // The pairing information shows only on a page without a vehicle, such as the add page,
        // and the vehicle information only on the other pages.
        pairingInformationVisible.postValue(vehicle == null)
    }

    fun onDeleteVehicleClicked() {
        // This does nothing on the add page. The actual removal waits for deleteVehicle after the
        // user confirms.
        currentGarageVehicle.value?.let { confirmDeleteEvent.sendEvent(it) }
    }

    /** Removes the vehicle after the user confirmed it. */
    fun deleteVehicle(vehicle: GarageVehicle) {
        loading.value = true
        // viewModelScope runs on the main dispatcher, so setting loading.value inside it is
        // allowed.
        viewModelScope.launch {
            when (val result = deleteInteractor.deleteVehicle(vehicle.finOrVin)) {
                is AsyncResult.Success -> {
                    loading.value = false
                    vehicleDeletedEvent.sendEvent(vehicle.finOrVin)
                    // This reload sets loading to true again until the new garage arrives.
                    loadGarage()
                }
                is AsyncResult.Error -> {
                    loading.value = false
                    errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
                }
            }
        }
    }

    /** Asks the back end whether the vehicle can be reached (RIF). */
    fun checkRifability(finOrVin: String) {
        viewModelScope.launch {
            // No loading indicator is shown. The caller receives only the isRifable flag or an
            // error message.
            when (val result = rifabilityInteractor.loadRifability(finOrVin)) {
                is AsyncResult.Success -> rifabilityEvent.sendEvent(result.value.isRifable)
                is AsyncResult.Error -> errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
            }
        }
    }

    override fun onVehicleClicked(vehicle: GarageVehicle) {
        // The vehicle is selected in the interactor before the event goes out, so observers see
        // the new selection.
        vehicleInteractor.selectVehicle(vehicle.finOrVin)
        vehicleSelectedEvent.sendEvent(vehicle.finOrVin)
    }

    override fun onAddVehicleClicked() = assignVehicleEvent.sendEvent(false)

    override fun onQrAssignmentClicked() = assignVehicleEvent.sendEvent(true)

    override fun onVinAssignmentClicked() = assignVehicleEvent.sendEvent(false)

    override fun onDealerClicked(vehicle: GarageVehicle, role: DealerRole) =
        showDealerSearchEvent.sendEvent(vehicle to role)

    override fun onVehicleInformationClicked(vehicle: GarageVehicle) =
        showVehicleInformationEvent.sendEvent(vehicle.finOrVin)

    override fun onUserManagementClicked(vehicle: GarageVehicle) =
        showUserManagementEvent.sendEvent(vehicle.finOrVin)

    override fun onAutomaticSyncClicked(vehicle: GarageVehicle) =
        showAutomaticSyncEvent.sendEvent(vehicle.finOrVin)

    override fun onCleared() {
        super.onCleared()
        // The interactor is released together with this view model.
        vehicleInteractor.dispose()
    }

    private companion object {
        const val MIN_TRUST_LEVEL = 1
    }
}
