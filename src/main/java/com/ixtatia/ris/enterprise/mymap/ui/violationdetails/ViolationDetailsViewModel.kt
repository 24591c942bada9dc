/*
 * Builds the text for the violation details screen from the violation selected in geofencingHelper
 * and lets the user delete that violation. The init block fills the LiveData fields once: title,
 * formatted time, details sentence and an active marker on the selected geofence. It also requests
 * the address, which arrives later. onDeleteClicked calls the geofencing API and sets isDeleting
 * for the length of the request. On success it removes the violation from the shared list and
 * navigates back. onRemove clears the marker placed in init, and onCloseClicked clears the
 * selected geofence before the base close handling.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violationdetails

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolation
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class ViolationDetailsViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    private val vehicleTime: VehicleAttribute<Int, NoUnit> = vehicleDataProvider.vehicleTime

    val isDeleting: MutableLiveData<Boolean> = MutableLiveData(false)
    val violationTitle: MutableLiveData<String> = MutableLiveData()
    val violationTime: MutableLiveData<String> = MutableLiveData()
    val violationDetails: MutableLiveData<String> = MutableLiveData()
    val violationLocation: MutableLiveData<String> = MutableLiveData()
    val violationLocationSubtext: MutableLiveData<String> = MutableLiveData()

    private var violationFenceWithLabel: GeofenceWithLabel? = null

    /**
     * With no selected violation every text field stays unset and only an error is logged.
     */
    init {
        geofencingHelper.selectedViolation?.also {
            it.coordinate?.let { coordinate -> getAddressFromCoordinates(coordinate) }

            // The type label comes first, then the name in quotes; a null name gives empty quotes,
            // and an unknown type gives the mapper's empty string.
            violationTitle.value = "${getViolationType(it)} \"${it.name.orEmpty()}\""
            // A null time becomes 0, and the converted value is scaled by 1000 before formatting.
            violationTime.value = geofencingMapper.getFormattedDateAndTime(
                TimeUtils.Calculate.timestampToUtc(it.time ?: 0L, vehicleTime) * 1000,
                is24HourFormat()
            )
            // The flag is true only for ENTER, so LEAVE and any other type take the false path.
            violationDetails.value = geofencingMapper.getViolationDetails(licensePlate, it.type == GeofenceViolationType.ENTER, it.name.orEmpty())
            // apply returns the geofence itself, which is kept so onRemove can clear the marker;
            // the marker is set only when the violation has a coordinate.
            violationFenceWithLabel = geofencingHelper.selectedGeofenceWithLabel?.apply {
                it.coordinate?.let { coordinate -> setMarker(coordinate, GeofenceWithLabel.State.ACTIVE) }
            }
        } ?: run {
            MBLoggerKit.e("No Violation is available. Was 'geofencingHelper.violationId' set?")
        }
    }

    private fun getViolationType(geofenceViolation: GeofenceViolation?): String {
        return when (geofenceViolation?.type) {
            GeofenceViolationType.LEAVE -> geofencingMapper.violationTypeLeave
            GeofenceViolationType.ENTER -> geofencingMapper.violationTypeEnter
            else -> geofencingMapper.emptyString
        }
    }

    private fun getAddressFromCoordinates(coordinate: GeoCoordinates) {
        // postValue lets the callback set the fields from whichever thread it runs on.
        AddressRepository().getAddress(coordinate) {
            // A null result and a result that is not an Address both show the placeholder in both
            // lines.
            if (it == null || it !is Address) {
                violationLocation.postValue(geofencingMapper.placeholderValue)
                violationLocationSubtext.postValue(geofencingMapper.placeholderValue)
                return@getAddress
            }
            violationLocation.postValue("${it.street} ${it.houseNumber}")
            violationLocationSubtext.postValue("${it.postalCode} ${it.city}")
        }
    }

    fun onDeleteClicked() {
        // Does nothing when no violation is selected or when finOrVin is null.
        val violationId = geofencingHelper.selectedViolation?.id ?: return
        finOrVin?.also { vinOrFin ->
            isDeleting.value = true
            geofencingApi.deleteViolation(vinOrFin, violationId)
                .onComplete {
                    showMessage(geofencingMapper.messageSuccessViolationDelete)
                    isDeleting.value = false
                    // Removed before navigating back, so the screen returned to no longer lists
                    // it.
                    removeViolationById(violationId)
                    navigator.handleBackPressed()
                }
                .onFailure {
                    showMessage(geofencingMapper.messageFailedViolationDelete)
                    isDeleting.value = false
                }
        }
    }

    override fun onRemove() {
        violationFenceWithLabel?.removeMarker()
    }

    override fun onCloseClicked() {
        geofencingHelper.clearGeofenceWithLabel()
        super.onCloseClicked()
    }

    /** Drops the violation [id] from the list the violation screens show. */
    private fun removeViolationById(id: Int) {
        // filterNot builds a new list, and assigning it notifies observers; a null list stays
        // null.
        geofencingHelper.violationsList.value = geofencingHelper.violationsList.value?.filterNot { it.id == id }
    }
}
