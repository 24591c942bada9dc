/*
 * Folds the states of a station's EVSEs into one with aggregate and skips EVSEs that have no
 * availability status. A null or empty EVSE list, or a null aggregate, yields Unknown.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Station
import com.rallerio.mmcharge.backend.extensions.aggregate
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

internal fun EMSP1Station.asChargingStationState(): ChargingStationState =
    EVSEs
        ?.takeIf { it.isNotEmpty() }
        ?.mapNotNull { evse -> evse.availability?.status?.asChargingStationState() }
        ?.aggregate
        ?: ChargingStationState.Unknown
