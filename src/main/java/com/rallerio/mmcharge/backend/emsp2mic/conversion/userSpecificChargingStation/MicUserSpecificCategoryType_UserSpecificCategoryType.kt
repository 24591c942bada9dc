/*
 * Maps a decoded MIC category onto the app's category, with Home, Work and Other mapping one to
 * one.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificCategoryType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificCategoryType

internal fun GenericEnum<MicUserSpecificCategoryType>.asUserSpecificCategoryType(): UserSpecificCategoryType =
    when (this) {
        is GenericEnum.Some -> when (value) {
            MicUserSpecificCategoryType.Home -> UserSpecificCategoryType.Home
            MicUserSpecificCategoryType.Work -> UserSpecificCategoryType.Work
            MicUserSpecificCategoryType.Other -> UserSpecificCategoryType.Other
        }
        is GenericEnum.Missing -> UserSpecificCategoryType.Other
        is GenericEnum.Unmapped -> UserSpecificCategoryType.Other
        is GenericEnum.Unparseable -> UserSpecificCategoryType.Other
    }
