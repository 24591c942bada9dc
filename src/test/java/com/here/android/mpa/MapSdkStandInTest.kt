package com.here.android.mpa

import android.app.Application
import android.os.Looper
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.routing.CoreRouter
import com.here.android.mpa.routing.RoutePlan
import com.here.android.mpa.routing.RouteResult
import com.here.android.mpa.routing.RouteWaypoint
import com.here.android.mpa.routing.Router
import com.here.android.mpa.routing.RoutingError
import com.here.android.mpa.search.ErrorCode
import com.here.android.mpa.search.GeocodeRequest
import com.here.android.mpa.search.GeocodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map SDK stand-in's own work: the straight-line router and the coordinate geocoder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapSdkStandInTest {

    @Test
    fun routesStraightFromWaypointToWaypointAndFindsPlacesByTheirCoordinates() {
        val munich = GeoCoordinate(48.137, 11.575)
        val augsburg = GeoCoordinate(48.371, 10.898)
        var routes: List<RouteResult>? = null
        var error: RoutingError? = null
        CoreRouter().calculateRoute(
            RoutePlan().addWaypoint(RouteWaypoint(munich)).addWaypoint(RouteWaypoint(augsburg)),
            object : Router.Listener<List<RouteResult>, RoutingError> {
                override fun onProgress(percent: Int) = Unit
                override fun onCalculateRouteFinished(result: List<RouteResult>, routingError: RoutingError) {
                    routes = result
                    error = routingError
                }
            }
        )
        var places: List<GeocodeResult>? = null
        assertEquals(ErrorCode.NONE, GeocodeRequest("48.371, 10.898").execute { result, _ -> places = result })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RoutingError.NONE, error)
        val route = routes!!.single().route
        val distance = munich.distanceTo(augsburg)
        assertTrue("about 56 km", distance in 50_000.0..60_000.0)
        assertEquals(Math.round(distance).toInt(), route.length)
        assertEquals(listOf(munich, augsburg), route.routeGeometry)
        assertEquals(48.371, places!!.single().location.coordinate.latitude, 1e-9)
    }
}
