/*
 * Maps the app's visibility status onto the backend enum one to one, the reverse of the
 * GenericEnum-based conversion, so Visible, Hidden and As_Is round-trip unchanged.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificVisibilityStatusType
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus

/**
 * No GenericEnum wrapping is added on this side. Because the when has no else, a new status value
 * must get a branch here before this compiles.
 */
fun UserSpecificChargingStationVisibilityStatus.asMicUserSpecificChargingStationVisibilityStatus() =
    when (this) {
        UserSpecificChargingStationVisibilityStatus.Visible -> MicUserSpecificVisibilityStatusType.Visible
        UserSpecificChargingStationVisibilityStatus.Hidden -> MicUserSpecificVisibilityStatusType.Hidden
        UserSpecificChargingStationVisibilityStatus.As_Is -> MicUserSpecificVisibilityStatusType.As_Is
    }
