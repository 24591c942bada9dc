/*
 * Charging speed levels, with LEVEL_UNKNOWN when no level applies.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

enum class ChargingStationSpeed {
    LEVEL_UNKNOWN,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3
}
