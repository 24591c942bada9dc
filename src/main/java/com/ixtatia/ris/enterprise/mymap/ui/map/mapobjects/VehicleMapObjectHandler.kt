/*
 * Keeps one vehicle icon on the map in step with the vehicle-data LiveData, observed from
 * construction with the given lifecycle owner. Each non-null emission moves both a parked marker
 * and a driving overlay to the new coordinate and then keeps only the one that matches the driving
 * state. A null emission removes both. Taps on either icon go to onVehicleClicked, which opens or
 * closes the vehicle address screen through the navigator. When the optional follow setting is
 * VEHICLE, the map zooms to the vehicle on follow changes and on position updates that arrive
 * while the map is not transforming.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

class VehicleMapObjectHandler(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val myMap: MyMap,
    private val vehiclePopoutMenu: PopoutMenu? = null,
    private val followOnMap: NonNullableLiveData<FollowOnMap>? = null
) : KoinComponent {

    private val navigator: MapNavigator by inject()

    /**
     * Starts at latitude and longitude zero and is moved in place by updates, so the origin check
     * in setupVehicleIcon keeps it off the map until a real position arrives.
     */
    private val vehicleParkingMarker: DrawableMapMarker by lazy {
        DrawableMapMarker(
            latitude = 0.0,
            longitude = 0.0,
            resource = R.drawable.pin_car_shadowed,
            additionalZIndex = 100,
            anchorX = 0.479f,
            anchorY = 0.969f,
            onClicked = ::onVehicleClicked
        )
    }

    private val vehicleDrivingOverlay: MapOverlay by lazy {
        val vehicleIcon = ImageView(context).apply {
            id = R.id.vehicleDrivingOverlay
            setImageResource(R.drawable.ic_vehicle_location_moving)
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }
        MapOverlay(
            view = vehicleIcon,
            latitude = 0.0,
            longitude = 0.0,
            ignoreTilt = false,
            tag = "vehicle_driving"
        ) { onVehicleClicked(it) }.apply {
            // Reads the overlay's coordinate at tap time, so a tap on the icon reports the latest
            // position, just like the overlay's own click callback.
            vehicleIcon.setOnClickListener { onVehicleClicked(coordinate) }
        }
    }

    val vehicleDataProvider: VehicleDataProvider by lazy {
        get<VehicleStatusDelegate>() as VehicleDataProvider
    }
    /**
     * Stays null until the first non-null vehicle data arrives and is not cleared when data
     * becomes null. It is passed to the address screen on click.
     */
    private var vehiclePositionUpdatedAt: Long? = null

    init {
        // Subscribing here resolves vehicleDataProvider immediately, so that dependency must be
        // available when the handler is built.
        subscribeObservers()
    }

    @VisibleForTesting
    internal fun onVehicleClicked(coordinate: GeoCoordinate) {
        if (!MapFeatureSetup.isVehicleMarkerClickable) {
            return
        }
        val menu = vehiclePopoutMenu
        // With no popout menu the check fails, so every tap takes the closing branch.
        if (menu != null && !menu.isShown) {
            navigator.showVehicleAddressFragment(coordinate, vehiclePositionUpdatedAt)
            myMap.zoomTo(currentMapObject)
        } else {
            navigator.handleBackPressed()
            navigator.hideVehiclePopoutMenu()
        }
    }

    private fun subscribeObservers() {
        vehicleDataProvider.vehicleData.observe(owner, {
            updateVehiclePosition(it)
        })
        // Zooms as soon as follow mode switches to VEHICLE, without waiting for the next position.
        followOnMap?.observe(owner, { if (it == FollowOnMap.VEHICLE) zoomTo() })
    }

    private fun updateVehiclePosition(vehiclePositionData: MovingVehicleData?) {
        if (vehiclePositionData != null) {
            vehiclePositionUpdatedAt = vehiclePositionData.updatedAt
            vehiclePopoutMenu?.update(vehiclePositionData.coordinate)
            // Mutates the marker's coordinate in place; the map only shows it again through the
            // update in setupVehicleIcon.
            vehicleParkingMarker.coordinate.update(vehiclePositionData.coordinate)

            vehicleDrivingOverlay.update(
                DevicePosition(
                    vehiclePositionData.coordinate,
                    0.0,
                    vehiclePositionData.heading
                )
            )

            // Runs after both objects hold the new position, so whichever one is kept is already
            // current.
            setupVehicleIcon(vehiclePositionData.isDriving)
            // A null transforming value also skips the zoom, because only an explicit false allows
            // it.
            if (myMap.isMapTransforming.value == false) {
                zoomTo()
            }
        } else {
            myMap.remove(vehicleParkingMarker)
            myMap.remove(vehicleDrivingOverlay)
        }
    }

    private fun zoomTo() {
        if (followOnMap?.value == FollowOnMap.VEHICLE) {
            // Passes both objects, even though at most one of them is on the map.
            myMap.zoomTo(vehicleDrivingOverlay, vehicleParkingMarker)
        }
    }

    private fun setupVehicleIcon(isVehicleDriving: Boolean) {
        // Keeps at most one of the two objects on the map. For example, a driving update removes
        // the marker and adds the overlay unless its coordinate is the origin.
        if (isVehicleDriving) {
            myMap.remove(vehicleParkingMarker)
            if (!vehicleDrivingOverlay.coordinate.isOrigin()) {
                myMap.update(vehicleDrivingOverlay) // add only if vehicle position is not Null_Island
            }
        } else {
            if (!vehicleParkingMarker.coordinate.isOrigin()) {
                myMap.update(vehicleParkingMarker) // add only if vehicle position is not Null_Island
            }
            myMap.remove(vehicleDrivingOverlay)
        }
    }

    val currentMapObject: MapObject
        get() = if (vehicleDataProvider.vehicleData.value?.isDriving == true) vehicleDrivingOverlay
        else vehicleParkingMarker
}
