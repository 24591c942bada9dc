package com.ixtatia.ris.enterprise.mymap.map.geocoder

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Enables to search locations by given coordinates or name
 */
interface Geocoder {
    /**
     * Request result which match closest to given coordinates
     * @param position: coordinates where to search
     * @param searchRadiusKm: search radius around given coordinates
     * @param location: location where to find
     * @param result: value which contains the address or error
     */
    fun geocode(
        position: GeoCoordinate,
        searchRadiusKm: Int,
        location: String,
        result: (Any?) -> Unit
    )

    /**
     * Requests result which match closest to given coordinates
     * @param coordinate: coordinates where to search
     * @param result: value which contains the address or error
     */
    fun reverseGeocode(coordinate: GeoCoordinate, result: (Any?) -> Unit)
}
