/*
 * Adapts an EMSP2Station to EMSP2AdvancedStationProtocol by forwarding each property to the
 * wrapped station through a getter that reads it on every access.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Station

/**
 * As a data class, two wrappers are equal when their wrapped stations are equal.
 */
data class EMSP2StationWrapper(
    private val station: EMSP2Station
) : EMSP2AdvancedStationProtocol {
    /**
     * These properties are the same set that EMSP2ReducedStationWrapper forwards for the basic
     * protocol.
     */
    override val identifier get() = station.identifier
    override val localizedNames get() = station.localizedNames
    override val localizedDescriptions get() = station.localizedDescriptions
    override val addressGeoLocation get() = station.addressGeoLocation
    override val emspCapabilities get() = station.emspCapabilities
    override val driverGroups get() = station.driverGroups
    override val evses get() = station.evses
    override val pluginDependency get() = station.pluginDependency

    /**
     * The remaining properties, including opening times, payment and authentication methods,
     * availability and images, are forwarded only by this wrapper and not by
     * EMSP2ReducedStationWrapper.
     */
    override val twentyFourSeven get() = station.twentyFourSeven
    override val openState get() = station.openState
    override val contacts get() = station.contacts
    override val regularOpeningTimes get() = station.regularOpeningTimes
    override val openingTimeExceptions get() = station.openingTimeExceptions
    override val paymentMethods get() = station.paymentMethods
    override val authenticationMethods get() = station.authenticationMethods
    override val otherCapabilities get() = station.otherCapabilities
    override val availability get() = station.availability
    override val accessType get() = station.accessType
    override val images get() = station.images
    override val availabilityStatistics get() = station.availabilityStatistics
    override val surroundings get() = station.surroundings
}
