package com.ixtatia.ris.enterprise.mymap.map.abstraction

/**
 *  geographical bounding box
 */
data class BoundingBox(
    /**
     *  top-left corner
     */
    var topLeft: GeoCoordinate,
    /**
     *  bottom-right corner
     */
    var bottomRight: GeoCoordinate) {

    /**
     *  distance between the diagonal corners
     */
    val diagonalDistance: Float get() = bottomRight.distanceTo(topLeft)

    /**
     *  check if a point is in the bounds of this box, irrespective of altitude
     */
    fun contains(coordinate: GeoCoordinate) =
        (
            coordinate.latitude  >= bottomRight.latitude  &&
            coordinate.latitude  <= topLeft.latitude      &&
            (
                // crossing of the 180°-meridian
                if (bottomRight.longitude < topLeft.longitude) coordinate.longitude >= topLeft.longitude || coordinate.longitude <= bottomRight.longitude
                // no crossing of the 180°-meridian
                else coordinate.longitude >= topLeft.longitude && coordinate.longitude <= bottomRight.longitude
            ))
}
