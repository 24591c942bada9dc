package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * The defaults give a state with no locations, no route and no command buttons shown.
 */
data class VehicleFinderViewState constructor(
    val deviceLocation: GeoCoordinate? = null,
    val vehicleLocation: GeoCoordinate? = null,
    val calculateRoute: Boolean = false,
    val displayHornButton: Boolean = false, // we visibly display the Horn command button
    val displayFlashButton: Boolean = false, // we visibly display the Flash command button
    val isVehicleDriving: Boolean = false
)
