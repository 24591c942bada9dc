/*
 * Serializable snapshot of one EVSE, whose availability and list of plug type and charging mode
 * pairs drive the status and mode checks.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import java.io.Serializable

data class ChargingEvseData(
    val id: String,
    val cpoEvseId: String,
    val stationId: String,
    val availability: EvseAvailability,
    val types: List<Pair<EvsePlugType, ChargingMode>>,
    val maxPower: Int,
    val estimatedCost: Int
) : Serializable {

    fun isAvailable() = availability == EvseAvailability.AVAILABLE

    fun isUnknown() = availability == EvseAvailability.UNKNOWN

    /**
     * any returns false on an empty types list, so no mode is reported available.
     */
    fun isAc1PhaseAvailable(): Boolean {
        return types.any { it.second == ChargingMode.AC1 }
    }

    fun isDcAvailable(): Boolean {
        return types.any { it.second == ChargingMode.DC }
    }
}
