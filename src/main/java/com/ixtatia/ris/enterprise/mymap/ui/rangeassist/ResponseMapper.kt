/*
 * Turns a route-optimisation response into the map's route shape, per-leg overview, charging
 * stations and totals. transform first builds legs and shape coordinates from the route points. It
 * then parses the range-assist extension JSON with Gson, adds its charging time, creates stations
 * and fills SOC and charging times on the legs. Finally it places stations using the first route's
 * points. Totals, last-point markers and lists are fields that transform never clears, so they
 * carry over between calls on one instance.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.EqOptimizedRouteResponse
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.RoutesItem
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.rangeassist.RangeAssistPointsExtensionItem
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response.extension.rangeassist.ResponseExtension
import com.google.gson.Gson

/**
 * Maps an [EqOptimizedRouteResponse] to a [RouteResponse].
 */
class ResponseMapper {
    private var totalDistance = 0.0
    /**
     * Cumulative length of the previous overview point; each leg is the difference, e.g. lengths
     * 0, 120, 300 give legs 0, 120, 180.
     */
    private var lastPointDistance = 0.0
    private var totalTravelAndChargeTime = 0.0
    private var lastPointTravelTime = 0.0
    /**
     * Starts as an empty extension so transform can read it when the response has no range-assist
     * extension.
     */
    private var rangeAssistExtension : ResponseExtension = ResponseExtension()
    /**
     * These lists are handed to RouteResponse as they are, so the caller sees the mapper's own
     * instances.
     */
    private val route: MutableList<GeoCoordinate> = ArrayList()
    private val chargeStations: MutableList<ChargingStation> = ArrayList()
    private val routeOverview: MutableList<RouteOverview> = ArrayList()

    /**
     * Extraction of required data for Map application such as route geocoordinates, total distance,
     * total travel and charging time, route overview and charge stations. It has been achieved by iterating
     * the routes and extensions. Only the first route of the range assist extension is evaluated.
     */
    fun transform(response: EqOptimizedRouteResponse): RouteResponse {
        val routItems: List<RoutesItem>? = response.routingResponse?.routes
        handleRoutePoints(routItems, routeOverview, route)
        // Every matching extension overwrites the previous parse, so the last one found is used.
        response.extensions?.filter { it.extensionName == RANGE_ASSIST_REQUEST_EXTENSION }?.forEach {
            rangeAssistExtension = Gson().fromJson(it.content, ResponseExtension::class.java)
        }
        rangeAssistExtension.rangeAssistRoutesExtension?.let { routesExtension ->
            if (routesExtension.isNotEmpty()) {
                // Adds charging time on top of the travel time summed by handleRoutePoints.
                totalTravelAndChargeTime += handleExtension(rangeAssistExtension)
            }
        }

        // Must run after handleExtension, which is where the stations are created.
        handleChargeStation(chargeStations, routItems)
        // toInt truncates the fractional part of the totals.
        val detail = EqOptimizedRouteDetail(totalTravelAndChargeTime.toInt(),
            totalDistance.toInt(),
            response.routingResponse?.provider,
            routeOverview)
        return RouteResponse(route, chargeStations, detail)
    }

    private fun handleRoutePoints(routItems: List<RoutesItem>?,
                                  routeOverview: MutableList<RouteOverview>,
                                  route: MutableList<GeoCoordinate>) {
        routItems?.forEach {
            val routePoints=it.routePoints
            if (routePoints!= null) {
                // Only origin, destination and stopover points, matched case-insensitively, become
                // overview legs.
                routePoints.filter { points ->
                    points.type.equals(ORIGIN, true)
                            || points.type.equals(DESTINATION, true)
                            || points.type.equals(
                        STOPOVER,
                        true)
                }.forEach { points ->
                    totalDistance += (points.length - lastPointDistance)
                    totalTravelAndChargeTime += (points.realDuration - lastPointTravelTime)
                    // Charging time and SOC start at 0 and are filled later by handleExtension.
                    routeOverview.add(RouteOverview(points.address,
                        points.length - lastPointDistance,
                        (points.realDuration - lastPointTravelTime).toInt(),
                        0,
                        0,
                        0,
                        points.type))
                    // These markers are not reset per route, so a later route's first leg is
                    // measured from the previous route's last point.
                    lastPointDistance = points.length
                    lastPointTravelTime = points.realDuration
                }
            }
            val routePointsTwo = it.routePoints

            if (routePointsTwo != null) {
                // Shape points carry the drawn polyline; those without coordinates are skipped.
                routePointsTwo.filter { point -> point.type.equals(SHAPE, true) }
                    .forEach { point ->
                        point.point?.let { points ->
                            route.add(GeoCoordinate(points.latitude,
                                points.longitude))
                        }
                    }
            }
        }
    }

    /**
     * This method handle the extensions, and extract the required data from it.
     * Returns the total charging time.
     */
    private fun handleExtension(rangeAssistExtension: ResponseExtension): Int {
        var chargingTime = 0

        // get(0) is reached only after transform checked the list is non-empty.
        rangeAssistExtension.rangeAssistRoutesExtension?.get(0)?.rangeAssistPointsExtension?.let { pointsExtension ->
            updateArrivalAndDepartureStateOfCharge(pointsExtension)
            // Points with a charging time of zero are not charging stops.
            pointsExtension.filter { it.chargingTime != 0 }
                .forEach { rangeAssistPointsExtensionItem ->
                    chargingTime += (rangeAssistPointsExtensionItem.chargingTime)
                    // The position starts at 0,0 and is replaced in handleChargeStation when the
                    // index is found.
                    val station = ChargingStation(rangeAssistPointsExtensionItem.pointIndex,
                        GeoCoordinate(0.0, 0.0),
                        rangeAssistPointsExtensionItem.chargingStation?.locationId,
                        rangeAssistPointsExtensionItem.chargingStation?.selectedEvseId,
                        rangeAssistPointsExtensionItem.chargingStation?.selectedEvseId)
                    chargeStations.add(station)
                    // Each charging point fills the first stopover still at zero, so stops are
                    // assigned in order; charging times 30 and 45 go to the first and second
                    // stopovers.
                    routeOverview.filter {
                        it.typeOfLocation.equals(STOPOVER, true) && it.chargingTime == 0
                    }.firstOrNull()?.chargingTime =
                        rangeAssistPointsExtensionItem.chargingTime
                }
        }
        return chargingTime
    }

    private fun updateArrivalAndDepartureStateOfCharge(pointsExtension: List<RangeAssistPointsExtensionItem>) {
        // SOC is copied only when legs and extension points align one-to-one; otherwise it stays
        // 0.
        if (routeOverview.size == pointsExtension.size) {
            for (i in routeOverview.indices) {
                pointsExtension[i].energy?.let {
                    // With i = 2, departure SOC goes to leg 2 and arrival SOC to leg 1.
                    routeOverview[i].departureSOC = it.departureSOC
                }
                // The arrival state of charge of a point belongs to the previous leg
                if (i != 0) {
                    pointsExtension[i].energy?.let {
                        routeOverview[i - 1].arrivalSOC = it.arrivalSOC
                    }
                }
            }
        }
    }

    /**
     * This method sets the latitude and longitude position of all the charge stations from the routes.
     */
    private fun handleChargeStation(chargStationsItem: List<ChargingStation>,
                                    routItems: List<RoutesItem>?) {

        // A station whose index is outside the first route's points keeps its 0,0 position.
        chargStationsItem.forEach { station ->
            routItems?.firstOrNull()?.let {
                // The station index is used as a position in the first route's points, the route
                // the range assist extension describes.
                it.routePoints?.getOrNull(
                    station.index)?.point?.let {
                    station.latLng = (GeoCoordinate(it.latitude, it.longitude))
                }

            }

        }
    }

    companion object {
        private const val DEFAULT_CHARGE_STATE = 0
        private const val ORIGIN = "Origin"
        private const val DESTINATION = "Destination"
        /**
         * All these names are compared case-insensitively.
         */
        private const val STOPOVER = "StopOver"
        private const val SHAPE = "Shape"
        /**
         * Extension name that selects which content is parsed as the range-assist data.
         */
        private const val RANGE_ASSIST_REQUEST_EXTENSION = "RangeAssistResponseExtension"

    }
}
