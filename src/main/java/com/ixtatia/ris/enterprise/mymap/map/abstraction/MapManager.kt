/*
 * Describes what a map backend must provide: engine and view setup, permission checks and search
 * limits. It also gives defaults that a backend may override.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import android.Manifest
import android.content.Context

import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermissionState

interface MapManager {

    var myMap: MyMap

    val additionalPermissions: Array<String>

    /**
     * Always adds fine location to the backend's own additionalPermissions, so fine location need
     * not be listed there.
     */
    val neededPermissions: Array<String>
        get() = additionalPermissions + Manifest.permission.ACCESS_FINE_LOCATION

    fun usePoiDetailApi(): Boolean {
        return false
    }

    fun getMapImageUrl(height: Int, width: Int, coordinate: GeoCoordinate): String {
        return ""
    }

    /**
     * Completes with Unit on success or a MapInitError on failure.
     */
    fun initMapEngine(context: Context): FutureTask<Unit, MapInitError>

    fun init(context: Context, longClickListener: MapLongClickListener, initSuccessful: (Boolean) -> Unit)

    fun areNeededPermissionsGranted(permissionsState: Array<AppPermissionState>?): Boolean

    fun isInitialized(): Boolean

    fun isMapEngineInitialized(): Boolean

    /**
     * By default returns the same Location object unchanged.
     */
    fun shiftDeviceCoordinate(context: Context, location: android.location.Location): android.location.Location {
        return location
    }

    /**
     * Caps the diagonal of a search area at 200 km; the parking limit below is 50 km.
     */
    val maxSearchAreaDiagonalMeters: Int
        get() = 200000

    val maxSearchAreaDiagonalMetersParking: Int
        get() = 50000

    val isW3wSupported: Boolean
        get() = true

    /**
     * Receives the coordinate of a long press on the map and is passed to init.
     */
    interface MapLongClickListener {
        fun onLongClickEvent(coordinate: GeoCoordinate)
    }
}
