/*
 * Draws a circle on the map, with its radius, line width, colors and style, and can follow a
 * device position fix.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.CircleStyle

class MapCircle(
    latitude: Double,
    longitude: Double,
    var radius: Double,
    var lineWidth: Int,
    var fillColor: Int = R.color.fence_active_fill,
    var lineColor: Int = R.color.fence_active_border,
    onClicked: ((GeoCoordinate) -> Unit)? = null,
    var circleStyle: CircleStyle = CircleStyle.DASH_PATTERN
): MapObject(latitude, longitude, onClicked) {

    /**
     * Moves the circle onto the fix's coordinate in place. The radius changes only for a positive
     * accuracy, so a fix with zero accuracy keeps the previous radius.
     */
    fun update(data: DevicePosition) {
        if(data.accuracy > 0) {
            radius = data.accuracy.toDouble()
        }
        coordinate.update(data.coordinate)
    }
}
