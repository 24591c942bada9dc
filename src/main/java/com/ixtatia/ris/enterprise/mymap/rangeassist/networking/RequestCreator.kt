/*
 * Builds the request body for the range-assist optimized-route call from the vehicle's VIN, two
 * coordinates and the user's charge preferences. generateEqOptimizedRouteRequest fills three
 * parts: a header naming the vehicle and the requested extension, a routing request with output
 * flags and an origin-then-destination point list, and an extension whose content is the
 * preferences serialized to a JSON string. Each private helper returns a fresh object, so no state
 * is shared between calls and one instance can be reused.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking

import com.ixtatia.ris.enterprise.mymap.features.rangeassist.EqOptimizedRouteUserPreferences
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.DaiVBHeader
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Point
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.EqOptimizedRouteRequest
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.ExtensionContent
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.Extensions
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.Leg
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.OutputAttributes
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.Route
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.RoutePointsItem
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.RoutingRequest
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.Shape
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.UserPrefVehicle
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.UserPrefVehicleOffboard
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request.UserPreferences
import com.google.gson.Gson
import java.util.Locale

class RequestCreator {

    fun generateEqOptimizedRouteRequest(vin: String,
                                        carLocation: GeoCoordinate,
                                        destination: GeoCoordinate,
                                        preferences: EqOptimizedRouteUserPreferences): EqOptimizedRouteRequest {

        return EqOptimizedRouteRequest().apply {
            this.daiVBHeader = DaiVBHeader().apply {
                this.vin = vin
                // The same extension name appears in this header list and as the extension entry
                // below, pairing the request with its payload.
                this.extensions = listOf(RANGE_ASSIST_REQUEST_EXTENSION)
                // displayLanguage gives the language's name written in the default locale, for
                // example "English" or "Deutsch", not a code such as "en".
                this.language = Locale.getDefault().displayLanguage
            }
            this.routingRequest = RoutingRequest().apply {
                this.outputAttributes = OutputAttributes().apply {
                    this.shape = getShapeConfig()
                    this.route = getRouteConfig()
                    this.leg = getLegConfig()
                }
                this.outputProvider = true
                // Order matters: the car position comes first and is tagged origin, and the
                // destination comes second.
                this.routePoints = listOf(getRoutePoint(carLocation, true),
                        getRoutePoint(destination, false))
            }
            this.extensions = listOf(Extensions().apply {
                this.extensionName = RANGE_ASSIST_REQUEST_EXTENSION
                // content holds the preferences as an already serialized JSON string rather than
                // as a nested object.
                this.content = Gson().toJson(ExtensionContent().apply {
                    this.userPreferences = getUserPreferences(preferences)
                })
            })
        }
    }

    /**
     * Per-leg output asks for length and real duration only, while route and shape below request
     * all four values.
     */
    private fun getLegConfig(): Leg =
            Leg().apply {
                isConsumption = false
                isLength = true
                isRealDuration = true
                isBaseDuration = false
            }

    private fun getRouteConfig(): Route =
            Route().apply {
                isBaseDuration = true
                isConsumption = true
                isLength = true
                isRealDuration = true
            }

    private fun getShapeConfig(): Shape =
            Shape().apply {
                isConsumption = true
                isLength = true
                isRealDuration = true
                isBaseDuration = true
            }

    private fun getUserPreferences(eqOptimizedRouteUserPreferences: EqOptimizedRouteUserPreferences): UserPreferences =
            UserPreferences().apply {
                userPrefVehicleOffboard = UserPrefVehicleOffboard().apply {
                    // A startSoc of -1 is sent as the fallback "30"; any other value, such as 80,
                    // is sent as its text "80".
                    startSOC = when (eqOptimizedRouteUserPreferences.startSoc) {
                        INVALID_VALUE -> FALLBACK_CURRENT_SOC
                        else -> eqOptimizedRouteUserPreferences.startSoc.toString()
                    }
                }
                userPrefVehicle = UserPrefVehicle().apply {
                    // The two reserve values are copied unchanged; only the start value is
                    // converted to text.
                    destinationSOC = eqOptimizedRouteUserPreferences.reserveDestinationSoc
                    reserveSOC = eqOptimizedRouteUserPreferences.reserveChargeStationSoc
                }
            }

    /**
     * isFirst chooses the type tag: true gives origin and false gives destination.
     */
    private fun getRoutePoint(geoCoordinate: GeoCoordinate, isFirst: Boolean): RoutePointsItem {
        return RoutePointsItem().apply {
            this.point = Point().apply {
                this.latitude = geoCoordinate.latitude
                this.longitude = geoCoordinate.longitude
            }
            this.type = if (isFirst) {
                ROUTE_POINT_ORIGIN
            } else {
                ROUTE_POINT_DESTINATION
            }
        }
    }

    companion object {
        /**
         * Fallback start value sent when the preference carries the -1 sentinel.
         */
        private const val FALLBACK_CURRENT_SOC = "30"
        private const val INVALID_VALUE = -1
        private const val RANGE_ASSIST_REQUEST_EXTENSION = "RangeAssistRequestExtension"
        private const val ROUTE_POINT_ORIGIN = "origin"
        private const val ROUTE_POINT_DESTINATION = "destination"
    }

}
