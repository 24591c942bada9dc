/*
 * Describes a charging station and its evses; every AC and DC evse count is recomputed from evses
 * on each read. Java serialization skips statistics because it is marked transient.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.rallerio.mmcharge.common.chargingStation.AvailabilityStatistics

import java.io.Serializable

data class ChargingStationData(
    val id: String,
    val name: String,
    val evses: List<ChargingEvseData>,
    val authenticationTypes: List<ChargingStationAuthenticationType>,
    val paymentTypes: List<ChargingStationPaymentType>,
    val is24HOpen: Boolean,
    @Transient val statistics: List<AvailabilityStatistics>,
    val openingTimes: List<ChargingStationOpeningTimeData>
) : Serializable {

    // Returns ALL_EVSES_UNKNOWN when no AC evse has a known state.
    val amountOfAvailableAcEvses: Int
        get() = if (areAllAcEvsesUnknown()) ALL_EVSES_UNKNOWN else allAcEvses.count { it.isAvailable() }

    // Returns ALL_EVSES_UNKNOWN when no DC evse has a known state.
    val amountOfAvailableDcEvses: Int
        get() = if (areAllDcEvsesUnknown()) ALL_EVSES_UNKNOWN else allDcEvses.count { it.isAvailable() }

    val totalOfAcEvses: Int
        get() = allAcEvses.size

    val totalOfDcEvses: Int
        get() = allDcEvses.size

    /**
     * An evse counts as AC when isAc1PhaseAvailable is true; the AC and DC filters are
     * independent, so one evse may appear in both lists.
     */
    val allAcEvses: List<ChargingEvseData>
        get() = evses.filter { it.isAc1PhaseAvailable() }

    val allDcEvses: List<ChargingEvseData>
        get() = evses.filter { it.isDcAvailable() }

    /**
     * Also true when there are no AC evses, so amountOfAvailableAcEvses then returns
     * ALL_EVSES_UNKNOWN rather than 0.
     */
    fun areAllAcEvsesUnknown() = allAcEvses.all { it.isUnknown() }

    fun areAllDcEvsesUnknown() = allDcEvses.all { it.isUnknown() }

    companion object {
        /**
         * Sentinel -1, kept distinct from a real count of zero available evses.
         */
        const val ALL_EVSES_UNKNOWN = -1
    }
}
