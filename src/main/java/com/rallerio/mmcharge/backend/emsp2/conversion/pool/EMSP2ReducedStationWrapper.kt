/*
 * Adapts an EMSP2ReducedStation to EMSP2BasicStationProtocol by forwarding each property to the
 * wrapped station.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ReducedStation

/**
 * As a data class, equality and hashCode depend only on the wrapped station.
 */
data class EMSP2ReducedStationWrapper(
    private val station: EMSP2ReducedStation
) : EMSP2BasicStationProtocol {
    /**
     * Each getter reads the station on every access, so it returns whatever the wrapped object
     * holds at that moment.
     */
    override val identifier get() = station.identifier
    override val localizedNames get() = station.localizedNames
    override val localizedDescriptions get() = station.localizedDescriptions
    override val addressGeoLocation get() = station.addressGeoLocation
    override val emspCapabilities get() = station.emspCapabilities
    override val driverGroups get() = station.driverGroups
    override val evses get() = station.evses
    override val pluginDependency get() = station.pluginDependency
}
