/*
 * Places an Android View at a coordinate on the map, with anchor, tilt, click and tag options. A
 * device position update moves it to the new coordinate and, when a heading is present, rotates
 * it.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import android.view.View
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition

class MapOverlay(
    var view: View,
    latitude: Double,
    longitude: Double,
    val ignoreTilt: Boolean = true,
    var relativeXAnchor: Float = 0.5f,
    var relativeYAnchor: Float = 0.5f,
    var isClickable: Boolean = false,
    val tag: String? = null,
    onClicked: ((GeoCoordinate) -> Unit)? = null,
) : MapObject(latitude, longitude, onClicked) {

    var rotation = 0f

    /**
     * A null heading keeps the previous rotation, but the coordinate is still updated.
     */
    fun update(data: DevicePosition) {
        data.heading?.let {
            rotation = it.toFloat()
        }
        update(data.coordinate)
    }

    /**
     * coordinate is a val, so the move goes through its update method on the same instance.
     */
    fun update(newCoordinate: GeoCoordinate) {
        coordinate.update(newCoordinate)
    }

    /**
     * Fixed strings for the tag field.
     */
    companion object {
        const val TAG_DEVICE_POSITION = "device_position"
        const val TAG_DEVICE_HEADING = "device_heading"
        const val TAG_DRIVING_VEHICLE = "vehicle_driving"
    }
}
