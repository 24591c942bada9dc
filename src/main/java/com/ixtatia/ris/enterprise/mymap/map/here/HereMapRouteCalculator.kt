/*
 * Calculates routes with the HERE SDK's CoreRouter from app-level waypoints and a transport mode,
 * then converts the SDK results into RouteInfo objects for the caller. calculateRoute first
 * rebuilds the shared routeOptions through setHereMapRouteOptions, then builds a RoutePlan from
 * them and the waypoints and runs the router asynchronously. Its listener passes a list of
 * RouteInfo to the callback on success, or null on any routing error. routeOptions is state shared
 * between calls: its route type carries over from one calculation to the next, while the transport
 * mode is replaced on every call.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.route.RouteManeuver
import com.ixtatia.ris.enterprise.mymap.map.RouteCalculator
import com.ixtatia.ris.enterprise.mymap.map.TransportMode
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.here.extension.convertTo
import com.ixtatia.ris.enterprise.mymap.map.here.extension.mapToStringRes
import com.here.android.mpa.mapping.MapRoute
import com.here.android.mpa.routing.CoreRouter
import com.here.android.mpa.routing.Maneuver
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import com.here.android.mpa.routing.RoutePlan
import com.here.android.mpa.routing.RouteResult
import com.here.android.mpa.routing.RouteWaypoint
import com.here.android.mpa.routing.Router
import com.here.android.mpa.routing.RoutingError

class HereMapRouteCalculator : RouteCalculator {

    /**
     * The router is created on the first calculation and reused for every later one.
     */
    private val coreRouter: CoreRouter by lazy { CoreRouter() }
    /**
     * Stays null until setHereMapRouteOptions runs, which calculateRoute always calls before using
     * it.
     */
    private var routeOptions: RouteOptions? = null

    /**
     * Calculate using a instant of [CoreRouter] routing on the given [RoutePlan] and returns in successful result a [List] of [RouteInfo] containing one or more route(s) alternative(s)
     */
    override fun calculateRoute(
        wayPoints: Array<GeoCoordinate>,
        transportMode: TransportMode,
        result: (Any?) -> Unit
    ) {
        val routePlan = RoutePlan()

        // This keeps a route type set earlier through setHereMapRouteOptions, falling back
        // to FASTEST when none was set.
        setHereMapRouteOptions(routeType = this.routeOptions?.routeType ?: RouteOptions.Type.FASTEST, transportMode = transportMode)
        routePlan.routeOptions = this.routeOptions
        // Waypoints are added in array order, so the first element is the start and the last is
        // the destination.
        wayPoints.map { it.convertTo() }.forEach { routePlan.addWaypoint(RouteWaypoint(it)) }
        this.coreRouter.calculateRoute(routePlan, object : Router.Listener<List<RouteResult>, RoutingError> {
            override fun onProgress(progressPercentage: Int) {
            }

            override fun onCalculateRouteFinished(routeResults: List<RouteResult>, routingError: RoutingError) {
                when (routingError) {
                    RoutingError.NONE -> {
                        // On success the callback gets one RouteInfo per alternative route, in the
                        // order the router returned them.
                        result.invoke(convertRoutes(routeResults))
                        MBLoggerKit.d("Displaying route from ${wayPoints.first()} to ${wayPoints.last()}")
                        MBLoggerKit.d("Displaying route with RouteOptions: " +
                                "type=${routePlan.routeOptions.routeType}, " +
                                "transportMode=${routePlan.routeOptions.transportMode}")
                    }
                    else -> {
                        // Every error other than NONE reaches the caller only as null, so the
                        // specific RoutingError is not passed on.
                        result(null)
                    }
                }
            }
        })
    }

    /**
     * This method initializes the private [RouteOptions] field with the given route type and transport mode
     */
    fun setHereMapRouteOptions(
        routeType: RouteOptions.Type = RouteOptions.Type.FASTEST,
        transportMode: TransportMode = TransportMode.CAR
    ) {
        this.routeOptions = RouteOptions()
            .setRouteType(routeType)
            .setTransportMode(transportMode.convertTo())
    }

    private fun convertRoutes(routeResults: List<RouteResult>): List<RouteInfo> {
        return routeResults.map { convertRoute(MapRoute(it.route)) }
    }

    /**
     * The duration includes traffic for the whole route, and maneuvers are kept only when they
     * have a defined turn and a nonzero distance to the next maneuver, so a maneuver with
     * distanceToNextManeuver 0 is dropped.
     */
    private fun convertRoute(route: MapRoute): RouteInfo {
        return RouteInfo(
            totalDurationInSec = route.route.getTtaIncludingTraffic(Route.WHOLE_ROUTE).duration,
            totalDistance = route.route.length,
            maneuver = route.route.maneuvers
                .filter { it.distanceToNextManeuver != 0 }
                .filter { it.turn != Maneuver.Turn.UNDEFINED }
                .map { RouteManeuver(it.turn.mapToStringRes(it.action), it.nextRoadNumber, it.nextRoadName, it.distanceToNextManeuver) },
            isValid = true,
            routeGeometry = route.route.routeGeometry.map { it.convertTo() }
        )
    }

    /**
     * Maps each app transport mode to the matching HERE transport mode, covering CAR and
     * PEDESTRIAN.
     */
    fun TransportMode.convertTo() = when (this) {
        TransportMode.CAR -> RouteOptions.TransportMode.CAR
        TransportMode.PEDESTRIAN -> RouteOptions.TransportMode.PEDESTRIAN
    }
}
