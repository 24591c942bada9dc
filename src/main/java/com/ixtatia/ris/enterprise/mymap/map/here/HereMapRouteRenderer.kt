/*
 * Turns a list of waypoints into a route that the HERE SDK's CoreRouter calculates asynchronously,
 * draws it on a map and publishes its duration, length, maneuvers and geometry through
 * hereMapFunctionality.currentRouteManeuver. drawRoute builds a RoutePlan from the stored route
 * options and hands it to the router. The listener either renders the first result or, for most
 * errors, clears the map and posts an invalid RouteInfo. The options, the target map and the drawn
 * MapRoute are kept as shared state, so clearRoute can remove what the last draw added.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.route.RouteManeuver
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.map.here.extension.convertTo
import com.ixtatia.ris.enterprise.mymap.map.here.extension.mapToStringRes
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.mapping.Map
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class HereMapRouteRenderer(private val hereMapFunctionality: HereMapFunctionality) :
  KoinComponent {

  /**
   * Null until the first draw or an explicit setHereMapRouteOptions call; clearRoute resets it to
   * fastest car routing, so custom options must be set again after each clear.
   */
  private var routeOptions: RouteOptions? = null
  private var mapToDrawOnto: Map? = null
  private val coreRouter: CoreRouter by lazy { CoreRouter() }
  /**
   * The route currently shown on mapToDrawOnto, kept so it can be removed later and so a new
   * result knows whether an old route must be cleared first.
   */
  private var mapRoute: MapRoute? = null

  /**
   * Display the route on the map.
   *
   * @param routeList The route with all the given waypoints on the map
   */
  fun drawRoute(
    routeList: List<RouteWayPoint>,
    mapToDrawOnto: Map = hereMapFunctionality.map,
    routeColor: Int? = null
  ) {
    val plan = RoutePlan()
    // Fills in defaults only when no options exist yet, so options set earlier through
    // setHereMapRouteOptions are kept.
    initHereMapRouteOptions()
    setMapToDrawOnto(mapToDrawOnto)

    plan.routeOptions = this.routeOptions
    MBLoggerKit.d("Displaying route with RouteOptions: type=" + plan.routeOptions.routeType.toString() + ", transportMode=" + plan.routeOptions.transportMode)

    // The order of routeList is kept in the plan, and the same converted list is later used to
    // zoom the map over all points.
    val listOfGeoCoordinates = routeList.map { convertToGeoCoordinate(it) }

    listOfGeoCoordinates.forEach { geoCoordinate: GeoCoordinate ->
      plan.addWaypoint(
        RouteWaypoint(
          geoCoordinate
        )
      )
    }
    drawRouteAndCalculateDistance(plan, listOfGeoCoordinates, routeColor = routeColor)
  }

  /**
   *  Clear the route from the map
   */
  fun clearRoute() {
    // A pending calculation then ends with ROUTING_CANCELLED, which is only logged, instead of
    // drawing after the clear.
    coreRouter.cancel()
    mapRoute?.let { currentRoute ->
      mapToDrawOnto?.removeMapObject(currentRoute)
      mapRoute = null
    }

    // Because of this reset, the next drawRoute uses FASTEST and CAR unless options are set again
    // after the clear.
    setHereMapRouteOptions()
  }

  fun setHereMapRouteOptions(
    routeType: RouteOptions.Type = RouteOptions.Type.FASTEST,
    transportMode: RouteOptions.TransportMode = RouteOptions.TransportMode.CAR
  ) {
    routeOptions = RouteOptions().setRouteType(routeType).setTransportMode(transportMode)
  }

  private fun initHereMapRouteOptions() {
    if (routeOptions == null) {
      setHereMapRouteOptions()
    }
  }

  private fun setMapToDrawOnto(map: Map) {
    mapToDrawOnto = map
  }

  /**
   * Send a request to HERE SDK to draw the route and calculate its distance. The route calculation
   * will be performed asynchronously.
   */
  private fun drawRouteAndCalculateDistance(
    routePlan: RoutePlan,
    coordinates: List<GeoCoordinate>,
    routeColor: Int? = null
  ) {
    // When calculation ends, only NONE draws a route; cancelled and concurrent-request outcomes
    // are just logged and leave the current route, and any other error clears it and posts an
    // invalid RouteInfo.
    coreRouter.calculateRoute(routePlan,
      object : Router.Listener<List<RouteResult>, RoutingError> {
        override fun onProgress(percentage: Int) {
        }

        override fun onCalculateRouteFinished(
          routeResults: List<RouteResult>,
          routingError: RoutingError
        ) {
          when (routingError) {
            RoutingError.NONE -> handleRouteResponse(routeResults, coordinates, routeColor)

            RoutingError.ROUTING_CANCELLED -> MBLoggerKit.d(
              "Route Request Cancelled",
              "ContentValues"
            )

            RoutingError.INVALID_OPERATION -> MBLoggerKit.d(
              "Another request in progress",
              "ContentValues"
            )

            else -> handleRouteError()
          }
        }
      })
  }

  private fun handleRouteResponse(
    routeResults: List<RouteResult>,
    coordinates: List<GeoCoordinate>,
    routeColor: Int?
  ) {
    // Check if the route was returned properly
    if (routeResults[0].route == null) {
      return
    }
    /* Clear Map from previous route */
    mapRoute?.let { clearRoute() }
    // Map objects are added on the main thread; Main.immediate runs the block at once when already
    // on it instead of dispatching again.
    GlobalScope.launch(Dispatchers.Main.immediate) {
      val route = MapRoute(routeResults[0].route)
      routeColor?.let { route.color = it }
      mapToDrawOnto?.addMapObject(route)
      setCurrentRoute(route)
      hereMapFunctionality.zoomToMultipleGeoCoordinates(coordinates)
      // Assigned only after the route is added, so the next response or clearRoute removes exactly
      // this object.
      mapRoute = route
    }
  }

  private fun handleRouteError() {
    clearRoute()
    mapRoute = null
    // Zero duration and length with isValid false tell observers that no route is available.
    hereMapFunctionality.currentRouteManeuver.postValue(RouteInfo(0, 0, emptyList(), false))
  }

  /** Publish the route info (duration, length, maneuvers, geometry) of the given route */
  fun setCurrentRoute(route: MapRoute) {
    // Starts empty and is filled by createRouteInfo before the result is posted.
    val routeManeuvers: MutableList<RouteManeuver> = ArrayList()
    hereMapFunctionality.currentRouteManeuver.postValue(
      createRouteInfo(route, routeManeuvers)
    )
  }

  private fun createRouteInfo(
    route: MapRoute,
    routeManeuvers: MutableList<RouteManeuver>
  ): RouteInfo {
    // Duration is the traffic-aware travel time over the whole route, not a single leg.
    val timeToArrivalWithTraffic = route.route.getTtaIncludingTraffic(Route.WHOLE_ROUTE)
    val duration = timeToArrivalWithTraffic.duration
    val length = route.route.length
    val maneuvers = route.route.maneuvers
    // Maneuvers with zero distance to the next one or an undefined turn are dropped; for example,
    // of (LEFT, 200), (RIGHT, 0) and (UNDEFINED, 150), only the left turn with distance 200
    // becomes a RouteManeuver.
    maneuvers.filter { it.distanceToNextManeuver != 0 }
      .filter { it.turn != Maneuver.Turn.UNDEFINED }.forEach { maneuver ->
        val turnId = maneuver.turn.mapToStringRes(maneuver.action)
        val nextRoadNumber = maneuver.nextRoadNumber
        val nextRoadName = maneuver.nextRoadName
        val distanceToNextManeuver = maneuver.distanceToNextManeuver
        routeManeuvers.add(
          RouteManeuver(turnId, nextRoadNumber, nextRoadName, distanceToNextManeuver)
        )
      }
    // Each point of the route shape is converted with convertTo for RouteInfo's geometry.
    val geoCoordinates = route.route.routeGeometry.map { it.convertTo() }
    return RouteInfo(
      duration,
      length,
      routeManeuvers,
      isValid = true,
      routeGeometry = geoCoordinates
    )
  }

  /**
   * Builds an SDK coordinate from the waypoint's latitude and longitude only.
   */
  private fun convertToGeoCoordinate(waypoint: RouteWayPoint) =
    GeoCoordinate(waypoint.coordinate.latitude, waypoint.coordinate.longitude)
}
