/*
 * Zooms once, when the map first opens, so that both the device and the vehicle are in view. Each
 * device or vehicle emission records that handler's current map object. The zoom runs as soon as
 * both objects have a non-origin coordinate, or when a main-thread timer fires after
 * MAX_WAIT_FOR_BOTH, with whichever objects are known by then. After zooming, both observers are
 * removed and the zoomed flag blocks later calls. Setting skipInitialZoom before construction
 * turns all of this off.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.domain.MovingObjectData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap

class InitialZoomHandler(owner: LifecycleOwner,
                         private val deviceMapObjectHandler: DeviceMapObjectHandler,
                         private val vehicleMapObjectHandler: VehicleMapObjectHandler,
                         private val myMap: MyMap) {

    private var gotDevice: MapObject? = null
    private var gotVehicle: MapObject? = null
    /**
     * One-shot flag; once set, the delayed forced call also does nothing.
     */
    private var zoomed = false

    private val deviceObserver = Observer<DevicePosition> {
        gotDevice = deviceMapObjectHandler.mapObject
        mayZoomTo(false)
    }

    private val vehicleObserver = Observer<MovingObjectData> {
        gotVehicle = vehicleMapObjectHandler.currentMapObject
        mayZoomTo(false)
    }

    init {
        if (!skipInitialZoom) {
            deviceMapObjectHandler.devicePositionLiveData?.observe(owner, deviceObserver)
            vehicleMapObjectHandler.vehicleDataProvider.vehicleData.observe(owner, vehicleObserver)
            // zoom anyway once the waiting time for both positions is over
            Handler(Looper.getMainLooper()).postDelayed({ mayZoomTo(true) }, MAX_WAIT_FOR_BOTH)
        }
    }

    private fun mayZoomTo(force: Boolean) {
        // If the map is transforming when the timer fires, the forced zoom is dropped, and only a
        // later emission with both objects ready can still zoom.
        if (!myMap.isMapTransforming.value && !zoomed && (force || isDeviceReady() && isVehicleReady())) {
            zoomed = true
            // For example, if only the device arrived within 3000 ms, gotVehicle is null and the
            // zoom covers the device circle alone.
            myMap.zoomTo(*listOfNotNull(gotDevice, gotVehicle).toTypedArray())
            deviceMapObjectHandler.devicePositionLiveData?.removeObserver(deviceObserver)
            vehicleMapObjectHandler.vehicleDataProvider.vehicleData.removeObserver(vehicleObserver)
        }

    }

    /**
     * Objects start at coordinate 0,0, so an origin coordinate counts as no position yet.
     */
    private fun isDeviceReady() = gotDevice?.let { !it.coordinate.isOrigin() } ?: false
    private fun isVehicleReady() = gotVehicle?.let { !it.coordinate.isOrigin() } ?: false

    companion object {
        const val MAX_WAIT_FOR_BOTH = 3000L
        /**
         * Shared by all instances and read only in init, so it must be set before a handler is
         * created.
         */
        var skipInitialZoom: Boolean = false
    }
}
