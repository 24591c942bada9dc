/*
 * Converts a backend visibility status, wrapped in GenericEnum, into the app's visibility status.
 * Known values map by same name, and every other GenericEnum case resolves to a value too, so the
 * conversion never throws.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificVisibilityStatusType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus

/**
 * The when is an expression without else, so it must cover every GenericEnum subtype; a new
 * subtype will not compile until it gets a branch here.
 */
fun GenericEnum<out MicUserSpecificVisibilityStatusType>.asUserSpecificVisibilityStatusType() =
    when (this) {
        is GenericEnum.Some -> when (this.value) {
            // For example, Some(Hidden) becomes Hidden.
            MicUserSpecificVisibilityStatusType.Visible -> UserSpecificChargingStationVisibilityStatus.Visible
            MicUserSpecificVisibilityStatusType.Hidden -> UserSpecificChargingStationVisibilityStatus.Hidden
            MicUserSpecificVisibilityStatusType.As_Is -> UserSpecificChargingStationVisibilityStatus.As_Is
        }
        // if the visibility value is missing or unknown, fall back to As_Is.
        is GenericEnum.Missing -> UserSpecificChargingStationVisibilityStatus.As_Is
        is GenericEnum.Unmapped -> UserSpecificChargingStationVisibilityStatus.As_Is
        is GenericEnum.Unparseable -> UserSpecificChargingStationVisibilityStatus.As_Is
    }
