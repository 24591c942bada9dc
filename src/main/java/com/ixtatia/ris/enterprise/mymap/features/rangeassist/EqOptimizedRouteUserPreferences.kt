/*
 * Holds the user's charge reserves and charging choice for an optimized route.
 */
package com.ixtatia.ris.enterprise.mymap.features.rangeassist

/**
 * Only startSoc may be null, and it defaults to 0.
 */
data class EqOptimizedRouteUserPreferences(
    var startSoc: Int? = 0,
    var reserveDestinationSoc: Int,
    var reserveChargeStationSoc: Int,
    var mercedesMeChargeOnly: Boolean
)
