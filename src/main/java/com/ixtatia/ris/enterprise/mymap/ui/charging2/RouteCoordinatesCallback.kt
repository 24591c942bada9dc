/*
 * Requests a car route from the vehicle to a charging point once both coordinates are known, and
 * passes the route response back to the view model together with that point.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.map.TransportMode
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

class RouteCoordinatesCallback(private val point: ChargingPoint, private val viewModel: ChargingDetailViewModel): (GeoCoordinate, GeoCoordinate) -> Unit {
    override fun invoke(carCoordinate: GeoCoordinate, chargePointCoordinate: GeoCoordinate) {
        // Waypoint order sets direction: the car coordinate is the start and the charge point the
        // destination.
        viewModel.routeRepository.getRoutes(
            wayPoints = arrayOf(carCoordinate, chargePointCoordinate),
            transportMode = TransportMode.CAR,
            result = {
                viewModel.handleRouteResponse(it, point)
            }
        )
    }
}
