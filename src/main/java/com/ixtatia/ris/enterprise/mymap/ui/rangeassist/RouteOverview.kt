package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Address

/**
 * RouteOverview data class
 */
data class RouteOverview(
    var locationName: Address? = null,
    var distanceToTravel: Double,
    var timeToTravel: Int,
    var chargingTime: Int,
    var departureSOC: Int,
    var arrivalSOC: Int = 0,
    var typeOfLocation: String
)
