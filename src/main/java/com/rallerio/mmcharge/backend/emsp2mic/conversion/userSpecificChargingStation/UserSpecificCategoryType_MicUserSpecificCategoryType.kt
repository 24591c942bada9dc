package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificCategoryType
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificCategoryType

// Category for a user-specific station. At the moment available values are
// Home, Work and Other.
fun UserSpecificCategoryType.asMicUserSpecificCategoryType(): MicUserSpecificCategoryType {
    // No `else` branch, so a new UserSpecificCategoryType value fails to compile until its Mic
    // counterpart is added here.
    return when (this) {
        UserSpecificCategoryType.Home -> MicUserSpecificCategoryType.Home
        UserSpecificCategoryType.Work -> MicUserSpecificCategoryType.Work
        UserSpecificCategoryType.Other -> MicUserSpecificCategoryType.Other
    }
}
