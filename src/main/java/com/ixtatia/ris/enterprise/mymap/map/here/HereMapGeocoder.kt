package com.ixtatia.ris.enterprise.mymap.map.here

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.geocoder.Geocoder
import com.ixtatia.ris.enterprise.mymap.map.here.extension.convertTo
import com.here.android.mpa.search.ErrorCode
import com.here.android.mpa.search.GeocodeRequest
import com.here.android.mpa.search.GeocodeResult
import com.here.android.mpa.search.Location
import com.here.android.mpa.search.ResultListener
import com.here.android.mpa.search.ReverseGeocodeRequest

class HereMapGeocoder : Geocoder {
    /**
     * Converts the kilometre radius to the metre value given to setSearchArea, e.g. 5 km becomes
     * 5000.
     */
    private val metersPerKm = 1000

    /**
     * Uses HERE SDK geocode functionality
     * Request result which match closest to given coordinates
     * @param position: coordinates where to search
     * @param searchRadiusKm: search radius around given coordinates
     * @param location: location where to find
     * @param result: value which contains the address or error
     */
    override fun geocode(
        position: GeoCoordinate,
        searchRadiusKm: Int,
        location: String,
        result: (Any?) -> Unit
    ) {
        // Only the first result is ever passed on, so the request asks for a single match.
        val geocodeRequest = GeocodeRequest(location).setCollectionSize(1)
        with(geocodeRequest) {
            setSearchArea(
                com.here.android.mpa.common.GeoCoordinate(
                    position.latitude,
                    position.longitude
                ), searchRadiusKm * metersPerKm
            )

            execute(object : ResultListener<List<GeocodeResult>> {
                override fun onCompleted(data: List<GeocodeResult>?, error: ErrorCode?) {
                    when (error) {
                        // On success an empty list reports null. Any other code is passed on as
                        // the ErrorCode, so callers tell the outcomes apart by type.
                        ErrorCode.NONE -> {
                            data?.let {
                                if (it.size > 0)
                                    result(it[0].convertTo())
                                else
                                    result(null)
                            }
                        }
                        else -> result(error)
                    }
                    // The request is cancelled after every completion, whether it succeeded or
                    // failed.
                    geocodeRequest.cancel()
                }
            })
        }
    }

    /**
     * Uses HERE SDK reverse geocode functionality
     * Request result which match closest to given coordinates
     * @param coordinate: coordinates where to search
     * @param result: value which contains the address or error
     */
    override fun reverseGeocode(coordinate: GeoCoordinate, result: (Any?) -> Unit) {
        val reverseGeocodeRequest = ReverseGeocodeRequest(coordinate.convertTo())

        with(reverseGeocodeRequest) {
            execute(object : ResultListener<Location> {
                override fun onCompleted(location: Location?, error: ErrorCode?) {
                    val address = location?.address

                    when (error) {
                        ErrorCode.NONE -> {
                            result(
                                when {
                                    // Success without a location or address reports null, the same
                                    // as no match.
                                    location != null && address != null -> address.convertTo()
                                    else -> null
                                }
                            )
                        }
                        else -> result(error)
                    }
                    // Inside `with`, this cancels reverseGeocodeRequest after either outcome.
                    cancel()
                }
            })
        }
    }
}
