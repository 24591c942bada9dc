/*
 * Collapses the detailed EMSP1 availability state into the three-way shared state. Only Available
 * counts as available; states that mark the point as busy, reserved or unusable become
 * NotAvailable; anything without a clear state becomes Unknown.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1AvailabilityState
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState

fun GenericEnum<EMSP1AvailabilityState>.asChargingStationState(): ChargingStationState =
    when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP1AvailabilityState.Available -> ChargingStationState.Available
            // Blocked, Charging, Offline, OutOfOrder, Planned, Removed and Reserved all become
            // NotAvailable, so after conversion callers cannot tell a busy point from a broken
            // one.
            EMSP1AvailabilityState.Blocked -> ChargingStationState.NotAvailable
            EMSP1AvailabilityState.Charging -> ChargingStationState.NotAvailable
            EMSP1AvailabilityState.Offline -> ChargingStationState.NotAvailable
            EMSP1AvailabilityState.OutOfOrder -> ChargingStationState.NotAvailable
            EMSP1AvailabilityState.Planned -> ChargingStationState.NotAvailable
            EMSP1AvailabilityState.Removed -> ChargingStationState.NotAvailable
            EMSP1AvailabilityState.Reserved -> ChargingStationState.NotAvailable
            // Static and the enum's own Unmapped value are treated like Unknown, as are the
            // missing, unmapped and unparseable wrapper cases below, so a bad field never throws.
            EMSP1AvailabilityState.Unknown -> ChargingStationState.Unknown
            EMSP1AvailabilityState.Static -> ChargingStationState.Unknown
            EMSP1AvailabilityState.Unmapped -> ChargingStationState.Unknown
        }
        is GenericEnum.Missing -> ChargingStationState.Unknown
        is GenericEnum.Unmapped -> ChargingStationState.Unknown
        is GenericEnum.Unparseable -> ChargingStationState.Unknown
    }
