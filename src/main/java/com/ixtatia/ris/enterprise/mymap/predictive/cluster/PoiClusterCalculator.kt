/*
 * Groups stored vehicle destinations into clusters in a single greedy pass. Each destination joins
 * the first existing cluster whose current centre lies within 50 distanceTo units of it, and
 * otherwise starts a new cluster. Since centres move as points are added and the set is walked in
 * its own iteration order, the same destinations can group differently in another order. Only the
 * three largest clusters holding at least three points are returned.
 */
package com.ixtatia.ris.enterprise.mymap.predictive.cluster

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.predictive.db.VehicleDestination

internal object PoiClusterCalculator {

    fun clusterPois(
        destinations: Set<VehicleDestination>
    ): List<Cluster> {
        val result = ArrayList<Cluster>()

        destinations.forEach { destination ->
            when {
                // The first destination always opens a cluster; later ones are matched against
                // existing centres first.
                result.isEmpty() -> {
                    addNewCluster(result, destination)
                }

                else -> {
                    val potentialCluster =
                        findPotentialCluster(result, destination)

                    if (potentialCluster != null) {
                        potentialCluster.positions.add(
                            GeoCoordinate(
                                destination.latitude,
                                destination.longitude
                            )
                        )
                    } else {
                        addNewCluster(result, destination)
                    }
                }
            }
        }
        // Example: cluster sizes 5, 2, 3, 4, 3 filter to 5, 3, 4, 3 and sort to 5, 4, 3, 3; the
        // stable sort keeps the earlier size-3 cluster, so 5, 4 and that 3 are returned. Fewer
        // qualifying clusters give a shorter or empty list.
        val filteredResult =  result
                .filter { it.positions.size >= 3 }
                .sortedByDescending { it.positions.size }
                .take(3)

        return  filteredResult

    }


    private fun findPotentialCluster(
        clusters: ArrayList<Cluster>,
        destination: VehicleDestination
    ): Cluster? {
        when {
            clusters.isEmpty() -> {
                return null
            }
            else -> {
                // Returns the first cluster in creation order that is in range, not the nearest
                // one, so a point within range of two centres joins the older cluster.
                clusters.forEach { cluster ->
                    if (isDestinationInCluster(cluster.clusterCenterLocation, destination)) {
                        return cluster
                    }
                }
            }
        }
        return null
    }

    private fun isDestinationInCluster(
        clusterCenter: GeoCoordinate?, destination: VehicleDestination
    ): Boolean {
        // A missing centre never matches, and the bound is inclusive, so a point exactly 50 away
        // still joins.
        return clusterCenter != null && clusterCenter.distanceTo(getGeoCoordinate(destination)) <= 50
    }

    private fun getGeoCoordinate(destination: VehicleDestination) : GeoCoordinate {
        return GeoCoordinate(destination.latitude, destination.longitude)
    }

    /**
     * Every cluster starts with exactly one position, so its first centre is that destination's
     * own coordinates.
     */
    private fun addNewCluster(clusters: ArrayList<Cluster>, destination: VehicleDestination) {
        clusters.add(
            Cluster(
                arrayListOf(
                    GeoCoordinate(
                        destination.latitude,
                        destination.longitude
                    )
                )
            )
        )
    }
}
