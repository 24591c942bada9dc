/*
 * Turns coordinates into an address with the injected Geocoder and passes its result straight to
 * the caller's callback.
 */
package com.ixtatia.ris.enterprise.mymap.data.remote

import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.geocoder.Geocoder
import org.koin.core.KoinComponent
import org.koin.core.inject

class AddressRepository : KoinComponent {

    private val geocoder: Geocoder by inject()

    fun getAddress(coordinate: GeoCoordinate, result: (address: Any?) -> Unit) {
        geocoder.reverseGeocode(coordinate, result)
    }

    /**
     * If the coordinate, its latitude or its longitude is null, the callback gets null and the
     * geocoder is not called.
     */
    fun getAddress(coordinate: GeoCoordinates?, result: (address: Any?) -> Unit) {
        ifNotNull(coordinate?.latitude, coordinate?.longitude) { latitude, longitude ->
            geocoder.reverseGeocode(GeoCoordinate(latitude, longitude), result)
        } ?: result(null)
    }
}
