/*
 * Builds the picker's row items from the vehicles and tracks which row is selected. Each row gets
 * a disabled flag and a hint string based on its capabilities, plus one shared listener that keeps
 * a single selection. select emits the chosen VIN and back emits a back event; the fragment
 * consumes both.
 */
package com.ixtatia.mbrs.sendtocar.vehicleselector

import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarPrecondition
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.sendtocar.R

class VehicleSelectorViewModel(
    stringProvider: AndroidStringProvider,
    vehicles: List<VehicleWithCapabilities>,
    selectedVin: String
) : ViewModel() {

    val vehiclesViewList = MutableLiveArrayList<VehicleItem>()
    val vinSelectedEvent = MutableLiveEvent<String>()
    val backPressedEvent = MutableLiveEvent<Unit>()

    /**
     * Sets the flag on every row, true only where the VIN matches the clicked row, so at most one
     * VIN is selected; rows sharing a VIN are selected together.
     */
    private val vehicleClickListener: (VehicleItem) -> Unit = { vehicle ->
        vehiclesViewList.value.forEach {
            it.isVehicleSelected.set(vehicle.finOrVin == it.finOrVin)
        }
    }

    init {
        // A vehicle without POI-via-backend support is disabled and cannot be clicked.
        vehiclesViewList.addAllAndDispatch(vehicles.map {
            VehicleItem(
                finOrVin = it.finOrVin,
                model = it.modelName,
                licensePlate = it.licensePlate,
                isSelected = selectedVin == it.finOrVin,
                isDisabled = !it.isPoiViaBeSupported,
                disabledReason = getNotSupportedHint(it, stringProvider),
                clickListener = vehicleClickListener
            )
        })
    }

    private fun getNotSupportedHint(
        requestedVehicle: VehicleWithCapabilities,
        stringProvider: AndroidStringProvider
    ): String? =
        when {
            // The registration check must come first; otherwise the generic not-supported hint
            // would cover it too.
            !requestedVehicle.isPoiViaBeSupported && requestedVehicle.preconditions.contains(SendToCarPrecondition.MBAPPS_REGISTER_USER) ->
                stringProvider.getString(R.string.s2c_legacy_requires_hu_registration)
            !requestedVehicle.isPoiViaBeSupported ->
                stringProvider.getString(R.string.s2c_vehicle_does_not_support_this_function)
            else -> null
        }

    fun select() {
        // If no row is selected, no event is sent and the screen stays open.
        vehiclesViewList.value.firstOrNull { it.isVehicleSelected.get() }?.let {
            vinSelectedEvent.sendEvent(it.finOrVin)
        }
    }

    fun back() {
        backPressedEvent.sendEvent(Unit)
    }
}
