/*
 * Maps a parsed pricing model type onto the common dimension type. Missing, unmapped and
 * unparseable input all give null, and so does the Unknown constant, so a caller cannot tell these
 * cases apart from the result.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffsPricingModelType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffDimensionType

internal fun GenericEnum<EMSP1PersonalTariffsPricingModelType>.asPersonalTariffDimensionType(): PersonalTariffDimensionType? = when (this) {
    is GenericEnum.Some -> {
        // This inner when has no else branch, and as an expression it must cover every constant.
        // Adding a constant to the source type therefore needs a new branch here before the code
        // compiles.
        when (this.value) {
            // Each known constant maps to the dimension type of the same name; for example, Energy
            // becomes Energy.
            EMSP1PersonalTariffsPricingModelType.Flat -> {
                PersonalTariffDimensionType.Flat
            }
            EMSP1PersonalTariffsPricingModelType.MinimumPrice -> {
                PersonalTariffDimensionType.MinimumPrice
            }
            EMSP1PersonalTariffsPricingModelType.MaximumPrice -> {
                PersonalTariffDimensionType.MaximumPrice
            }
            EMSP1PersonalTariffsPricingModelType.SessionTime -> {
                PersonalTariffDimensionType.SessionTime
            }
            EMSP1PersonalTariffsPricingModelType.ParkingDuringCharging -> {
                PersonalTariffDimensionType.ParkingDuringCharging
            }
            EMSP1PersonalTariffsPricingModelType.ParkingAfterCharging -> {
                PersonalTariffDimensionType.ParkingAfterCharging
            }
            EMSP1PersonalTariffsPricingModelType.Service -> {
                PersonalTariffDimensionType.Service
            }
            EMSP1PersonalTariffsPricingModelType.Energy -> {
                PersonalTariffDimensionType.Energy
            }
            EMSP1PersonalTariffsPricingModelType.Time -> {
                PersonalTariffDimensionType.Time
            }
            // Unknown is a parsed value, but it has no dimension counterpart, so it is handled
            // like an absent value.
            EMSP1PersonalTariffsPricingModelType.Unknown -> {
                null
            }
        }
    }
    is GenericEnum.Missing,
    is GenericEnum.Unmapped,
    is GenericEnum.Unparseable -> null
}
