package com.ixtatia.ris.enterprise.mymap.map.abstraction

import androidx.annotation.DrawableRes

/**
 * A marker that shows a drawable resource; [additionalZIndex] lifts it above the other markers.
 */
class DrawableMapMarker(
    latitude: Double,
    longitude: Double,
    @DrawableRes var resource: Int,
    anchorX: Float = 0.5f,
    anchorY: Float = 0.5f,
    val additionalZIndex: Int = 0,
    onClicked: ((GeoCoordinate) -> Unit)? = null
) : MapMarker(latitude, longitude, anchorX, anchorY, onClicked)
