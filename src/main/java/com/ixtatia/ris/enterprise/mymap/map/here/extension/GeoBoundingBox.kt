/*
 * Builds and converts HERE bounding boxes. It can grow a box by a share of its size on every side.
 * It can also give a default map area for the device's country, found from the locale. It also
 * maps a HERE box to the app's own BoundingBox.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.map.abstraction.CountryBoundingBox
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.GeoCoordinate
import java.util.ArrayList
import java.util.Locale

fun GeoBoundingBox.addPaddingToBoundingBox(percent:Double): GeoBoundingBox {
    // Each edge moves out by percent of the span: top 50, bottom 40, west 10, east 20 with 0.1
    // gives 51, 39, 9 and 21. The longitude span is negative, so the signs still push outward.
    val paddingLatitude = (topLeft.latitude - bottomRight.latitude) * percent
    val paddingLongitude = (topLeft.longitude - bottomRight.longitude) * percent
    val geoCoordinatenorthWest = GeoCoordinate(topLeft.latitude + paddingLatitude, topLeft.longitude + paddingLongitude)
    val geoCoordinateSouthEast = GeoCoordinate(bottomRight.latitude - paddingLatitude, bottomRight.longitude - paddingLongitude)
    return GeoBoundingBox(geoCoordinatenorthWest,geoCoordinateSouthEast)
}

fun getDefaultBoundingBox(): GeoBoundingBox? {
    var defaultMapArea: GeoBoundingBox? = null
    // Uses the default locale's three-letter country code; if no box is known for it, the function
    // returns null.
    val countryBoundingBox = CountryBoundingBox.getCountryBoundingBoxFrom(Locale.getDefault().isO3Country)
    countryBoundingBox?.let {
        val geoCoordinateList = ArrayList<GeoCoordinate>()
        geoCoordinateList.add(GeoCoordinate(countryBoundingBox.northeastLatitude, countryBoundingBox.northeastLongitude))
        geoCoordinateList.add(GeoCoordinate(countryBoundingBox.southwestLatitude, countryBoundingBox.southwestLongitude))
        // Passing both corners as a list lets the HERE SDK build a box that encloses them.
        defaultMapArea = GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(geoCoordinateList)
    }

    return defaultMapArea
}

fun GeoBoundingBox.convertTo() = BoundingBox(topLeft.convertTo(), bottomRight.convertTo())
