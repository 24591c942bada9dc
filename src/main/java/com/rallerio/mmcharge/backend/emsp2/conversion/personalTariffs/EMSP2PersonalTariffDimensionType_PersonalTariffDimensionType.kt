/*
 * Translates a wrapped EMSP2 dimension type into the common PersonalTariffDimensionType, mapping
 * each of the nine known values to its counterpart. Any wrapper state other than Some gives null,
 * and asPersonalTariffPriceComponent passes that on as its tariffDimensionType.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2PersonalTariffDimensionType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffDimensionType

internal fun GenericEnum<out EMSP2PersonalTariffDimensionType>.asPersonalTariffDimensionType(): PersonalTariffDimensionType? {
    // Missing, Unmapped and Unparseable are not told apart here, and all three give null.
    return when (this) {
        is GenericEnum.Some -> {
            // This when is an expression with no else branch, so a value added to
            // EMSP2PersonalTariffDimensionType breaks compilation here until it is mapped.
            when (value) {
                EMSP2PersonalTariffDimensionType.Flat -> PersonalTariffDimensionType.Flat
                EMSP2PersonalTariffDimensionType.MinimumPrice -> PersonalTariffDimensionType.MinimumPrice
                EMSP2PersonalTariffDimensionType.MaximumPrice -> PersonalTariffDimensionType.MaximumPrice
                EMSP2PersonalTariffDimensionType.SessionTime -> PersonalTariffDimensionType.SessionTime
                EMSP2PersonalTariffDimensionType.ParkingDuringCharging -> PersonalTariffDimensionType.ParkingDuringCharging
                EMSP2PersonalTariffDimensionType.ParkingAfterCharging -> PersonalTariffDimensionType.ParkingAfterCharging
                EMSP2PersonalTariffDimensionType.Time -> PersonalTariffDimensionType.Time
                EMSP2PersonalTariffDimensionType.Energy -> PersonalTariffDimensionType.Energy
                EMSP2PersonalTariffDimensionType.Service -> PersonalTariffDimensionType.Service
            }
        }
        is GenericEnum.Missing -> null
        is GenericEnum.Unmapped -> null
        is GenericEnum.Unparseable -> null
    }
}
