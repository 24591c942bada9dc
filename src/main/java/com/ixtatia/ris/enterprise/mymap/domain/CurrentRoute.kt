/*
 * Keeps one shared route as a list of waypoints plus a walking flag. The setters and reset always
 * rebuild it as exactly two entries, a start and a destination. The start comes from the vehicle
 * position, then the device position, and otherwise is a placeholder at coordinate (0.0, 0.0). The
 * address-lookup callback writes onto whatever waypoint is first in the list when it runs. Later
 * picks fill existing entries in place through update.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R

import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

object CurrentRoute : KoinComponent {

    /**
     * Resolved on first use from the Koin-registered VehicleStatusDelegate; the cast throws
     * ClassCastException if that instance is not a VehicleDataProvider.
     */
    private val vehicleDataProvider: VehicleDataProvider by lazy {
        get<VehicleStatusDelegate>() as VehicleDataProvider
    }

    private val locationProvider: LocationProvider by inject()
    private val addressRepository: AddressRepository by inject()

    var isWalkingRoute = false
    /**
     * Mutated in place and never reassigned, so anyone holding this reference sees every rebuild.
     */
    val wayPoints: ArrayList<RouteWayPoint> = arrayListOf()

    fun setFromTo(
        context: Context,
        from: GeoCoordinate?,
        fromType: WayPointType = WayPointType.DEVICE,
        fromTitle: String? = null,
        fromAddress: String? = null,
        to: GeoCoordinate?,
        toType: WayPointType = WayPointType.DESTINATION,
        toTitle: String? = null,
        toAddress: String? = null,
        isWalkingRoute: Boolean = false
    ) {
        // If either end is null, the method returns before touching the flag or the list, so the
        // previous route stays as it was.
        from ?: return
        to ?: return
        // Qualified because the parameter of the same name shadows the property.
        CurrentRoute.isWalkingRoute = isWalkingRoute
        wayPoints.apply {
            clear()
            addAll(
                listOf(
                    createWayPoint(context, from, fromType, fromTitle, fromAddress),
                    createWayPoint(context, to, toType, toTitle, toAddress))
            )
        }
    }

    /**
     * Unlike setFromTo, the start is always recomputed from the current position via
     * getStartPosition.
     */
    fun setTo(
        context: Context,
        to: GeoCoordinate,
        toType: WayPointType = WayPointType.DESTINATION,
        toTitle: String? = null,
        toAddress: String? = null,
        isWalkingRoute: Boolean = false
    ) {
        CurrentRoute.isWalkingRoute = isWalkingRoute
        wayPoints.apply {
            clear()
            addAll(
                listOf(
                    getStartPosition(context),
                    createWayPoint(context, to, toType, toTitle, toAddress)
                )
            )
        }
    }

    fun reset(context: Context, keepStartPosition: Boolean = false) {
        // Read before the clear below, which would otherwise discard it.
        val startPosition = wayPoints.firstOrNull()
        isWalkingRoute = false
        wayPoints.apply {
            clear()
            addAll(
                listOf(
                    if (keepStartPosition && startPosition != null) {
                        startPosition
                    } else {
                        getStartPosition(context)
                    },
                    RouteWayPoint(
                        context.getString(R.string.enter_destination),
                        coordinate = GeoCoordinate(0.0, 0.0),
                        icon = R.drawable.ic_waypoint_destination
                    )
                )
            )
        }
    }

    /**
     * Priority: a valid vehicle position, then a valid device position, then an "enter start
     * location" placeholder that triggers no address lookup.
     */
    private fun getStartPosition(context: Context): RouteWayPoint {
        val currentPositionVeh = vehicleDataProvider.positionIfValid
        if (currentPositionVeh != null) {
            val startWayPoint = createWayPoint(context, currentPositionVeh, WayPointType.VEHICLE)
            // The callback does not capture startWayPoint; it updates wayPoints' first entry at
            // the time it runs.
            addressRepository.getAddress(currentPositionVeh, handleAddressResponse())
            return startWayPoint
        }
        val currentPositionTrack = locationProvider.positionIfValid
        if (currentPositionTrack != null) {
            val startWayPoint = createWayPoint(context, currentPositionTrack, WayPointType.DEVICE)
            addressRepository.getAddress(currentPositionTrack, handleAddressResponse())
            return startWayPoint
        }
        return RouteWayPoint(
            context.getString(R.string.enter_start_location),
            coordinate = GeoCoordinate(0.0, 0.0),
            icon = R.drawable.ic_location_pin_no_shadow
        )
    }

    /**
     * Responses that are not an Address are ignored, and an empty list is skipped by firstOrNull.
     */
    private fun handleAddressResponse(): (Any?) -> Unit {
        return { response ->
            if (response is Address) {
                wayPoints.firstOrNull()?.apply {
                    address = response.getFormatted()
                }
            }
        }
    }

    fun createWayPoint(
        context: Context,
        geoCoordinate: GeoCoordinate,
        type: WayPointType,
        title: String? = null,
        address: String? = null
    ): RouteWayPoint {
        // An explicit title always wins; only a null title falls back to the string resource for
        // the type.
        val calcTitle = when (type) {
            WayPointType.DEVICE -> title ?: context.getString(R.string.my_location)
            WayPointType.VEHICLE -> title ?: context.getString(R.string.vehicle_location)
            WayPointType.DESTINATION -> title ?: context.getString(R.string.mycar_route_last_mile_destination_default_title)
        }
        val calcIcon = when (type) {
            WayPointType.DEVICE -> R.drawable.ic_my_location
            WayPointType.VEHICLE -> R.drawable.ic_car_front
            WayPointType.DESTINATION -> R.drawable.ic_waypoint_destination
        }
        return RouteWayPoint(calcTitle, address, geoCoordinate.copy(), calcIcon)
    }

    /**
     * Only the first waypoint whose coordinate passes isOrigin is filled; if none does, the place
     * is dropped.
     */
    fun addPlaceToFirstEmptyWayPoint(place: RouteWayPoint) {
        wayPoints.firstOrNull { it.coordinate.isOrigin() }?.let {
            update(it, place)
        }
    }

    /**
     * Overwrites the entry at index rather than inserting; an out-of-range index does nothing.
     */
    fun addWayPointAt(index: Int, place: RouteWayPoint) {
        wayPoints.getOrNull(index)?.also { wayPoint ->
            update(wayPoint, place)
        }
    }

    /**
     * Mutates the existing object so views bound to it refresh; title, address and icon are
     * announced through their BR ids, while the coordinate is assigned without a notification.
     */
    private fun update(waypoint: RouteWayPoint, place: RouteWayPoint) {
        waypoint.title = place.title
        waypoint.notifyPropertyChanged(BR.title)
        waypoint.address = place.address
        waypoint.notifyPropertyChanged(BR.address)
        waypoint.coordinate = place.coordinate.copy()
        waypoint.icon = place.icon
        waypoint.notifyPropertyChanged(BR.icon)
    }

    enum class WayPointType {
        DEVICE, VEHICLE, DESTINATION
    }
}
