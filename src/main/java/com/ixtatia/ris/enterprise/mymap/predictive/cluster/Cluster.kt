/*
 * Holds one group of nearby positions and derives its centre on every read rather than storing it.
 * Because the list is mutable, the centre shifts each time a position is appended. The clustering
 * code compares new points against that moving centre, and convertToPoiDetail turns the centre
 * into a point of interest.
 */
package com.ixtatia.ris.enterprise.mymap.predictive.cluster

import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

data class Cluster(val positions: ArrayList<GeoCoordinate>) {

    // Geographic midpoint: average of the positions as 3D unit vectors, converted back to lat/long
    val clusterCenterLocation: GeoCoordinate?
        get() {
            // Stays null for an empty list, which also keeps the division by total below from
            // dividing by zero.
            var clusterCenterLocation: GeoCoordinate? = null
            if (positions.isNotEmpty()) {
                var x = 0.0
                var y = 0.0
                var z = 0.0

                for (coordinate in positions) {
                    val latitude = Math.toRadians(coordinate.latitude)
                    val longitude = Math.toRadians(coordinate.longitude)
                    x += Math.cos(latitude) * Math.cos(longitude)
                    y += Math.cos(latitude) * Math.sin(longitude)
                    z += Math.sin(latitude)
                }

                val total: Int = positions.size

                // Averaging vectors rather than raw degrees keeps points on both sides of the 180°
                // meridian together: longitudes 179 and -179 give x near -1 and y of 0, so atan2
                // yields 180, not 0.
                x /= total
                y /= total
                z /= total

                val centralLongitude = Math.atan2(y, x)
                val centralSquareRoot = Math.sqrt(x * x + y * y)
                // Latitude is taken from z against the length of the x/y projection, so it stays
                // correct even though the averaged vector is shorter than unit length.
                val centralLatitude = Math.atan2(z, centralSquareRoot)

                clusterCenterLocation =
                    GeoCoordinate(Math.toDegrees(centralLatitude), Math.toDegrees(centralLongitude))


            }
            return clusterCenterLocation
        }


    /**
     * Returns null when there are no positions; otherwise builds a PoiDetail at the centre with
     * the given name and address, a null first argument and an empty string in its fourth slot.
     */
    fun convertToPoiDetail(name: String, address: String): PoiDetail? {
        return clusterCenterLocation?.let {
            return PoiDetail(
                null,
                name,
                GeoCoordinate(
                    latitude = it.latitude,
                    longitude = it.longitude
                ),
                "",
                address
            )
        }
    }
}
