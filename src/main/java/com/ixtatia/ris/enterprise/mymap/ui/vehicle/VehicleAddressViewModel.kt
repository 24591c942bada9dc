package com.ixtatia.ris.enterprise.mymap.ui.vehicle

import android.content.Context
import android.location.Location
import androidx.lifecycle.MediatorLiveData
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem

class VehicleAddressViewModel(
    context: Context,
    sendToCarRepository: SendToCarRepository,
    addressRepository: AddressRepository,
    private val locationProvider: LocationProvider,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    val vehicleDataProvider: VehicleDataProvider
) : AddressViewModel(context, addressRepository, sendToCarRepository, featureVisibilityChecker) {

    companion object {
        /**
         * Straight-line limit, so 5 km apart still qualifies and 5.001 km does not.
         */
        const val MAX_STRAIGHT_LINE_DISTANCE_IN_METERS = 5_000
    }

    /**
     * Starts false so the navigate action stays hidden until a check passes.
     */
    private val isFirstMileNavigationPossible = NonNullableLiveData(false)

    /**
     * This provides the current [GeoCoordinate] (device) or null if no location information (device) is available
     */
    val deviceLocation: MediatorLiveData<GeoCoordinate?> = MediatorLiveData<GeoCoordinate?>().apply {
        // This source carries only the service flag; the location comes from the default
        // parameter, which reads the provider's current value.
        addSource(locationProvider.locationProviderEventLiveData) {
            updateDeviceLocation(serviceDisabled = it.peekContent().serviceDisabled)
        }
        // Likewise, the service flag here comes from the provider's latest event.
        addSource(locationProvider.currentLocation) {
            updateDeviceLocation(currentLocation = it)
        }
    }

    override val actionButtons: ActionButtonsItem = ActionButtonsItem(
        isShareVisible = isShareButtonVisible,
        sharedClicked = { shareIntent() },
        walkingClicked = { onNavigateToCarClicked() },
        isWalkingVisible = isFirstMileNavigationPossible
    )

    /**
     * check the displayed [destinationCoordinates] and the current position (device) for a possible
     * first mile navigation and persist it in [isFirstMileNavigationPossible]
     *
     * for now it is bound to a MAX_STRAIGHT_LINE_DISTANCE_IN_METERS in a straight line distance
     */
    fun setFirstMileNavigationIfPossible(deviceLocation: GeoCoordinate?) {
        // When the feature is hidden nothing is posted, so the flag keeps its last value.
        if (!featureVisibilityChecker.isFirstMileNavigationVisible()) return

        // Null destination or device location gives false. toInt truncates, so 5000.9 m becomes
        // 5000 and passes.
        val isPossible = ifNotNull(destinationCoordinates, deviceLocation) { vehicleLocation, deviceLocation ->
            (deviceLocation.distanceTo(vehicleLocation).toInt() <= MAX_STRAIGHT_LINE_DISTANCE_IN_METERS)
        } ?: false

        // postValue lets this run off the main thread, and the flag updates asynchronously.
        isFirstMileNavigationPossible.postValue(isPossible)
    }

    /**
     * only update deviceLocation if [serviceDisabled] is not true (null is allowed!) and [currentLocation] is not null
     * @param serviceDisabled do not get data from livedata without the [serviceDisabled] value!
     * @param currentLocation do not get data from livedata without the [currentLocation] value!
     */
    private fun updateDeviceLocation(
        serviceDisabled: Boolean? = locationProvider.locationProviderEventLiveData.value?.peekContent()?.serviceDisabled,
        currentLocation: Location? = locationProvider.currentLocation.value
    ) {
        // A null service flag counts as enabled; a disabled service or no fix emits null.
        val newDeviceLocation: GeoCoordinate? = if (serviceDisabled != true && currentLocation != null) {
            currentLocation.toGeoCoordinate()
        } else {
            null
        }
        deviceLocation.value = newDeviceLocation
    }

    private fun Location.toGeoCoordinate() = GeoCoordinate(latitude, longitude)
}
