package com.ixtatia.ris.enterprise.mymap.map

/**
 * Determine the [TransportMode] for routing to set up the factors influencing the route algorithm.
 */
enum class TransportMode {
    /**
     * Passed to RouteCalculator.calculateRoute to configure the route algorithm.
     */
    CAR, PEDESTRIAN
}
