package com.ixtatia.ris.enterprise.mymap.map.abstraction

import android.graphics.Bitmap

/**
 *  bitmap-based map marker
 */
class BitmapMapMarker(
    /**
     *  marker icon
     */
    var bitmap: Bitmap,
    latitude: Double = .0,
    longitude: Double = .0,
    relativeXAnchor: Float = .5f,
    relativeYAnchor: Float = .5f,
    /**
     *  true if selected
     */
    var selected: Boolean = false,
    clicked: ((position: GeoCoordinate) -> Unit)? = null
    ) :
    MapMarker(latitude, longitude, relativeXAnchor, relativeYAnchor, clicked)
