/*
 * Maps a parsed price tariff category onto the common price category by name. It gives null when
 * the input is missing, unmapped or unparseable.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PriceTariffCategory
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffPriceCategory

internal fun GenericEnum<EMSP1PriceTariffCategory>.asPersonalTariffPriceCategory(): PersonalTariffPriceCategory? = when (this) {
    is GenericEnum.Some -> {
        // With no else branch, this expression must cover all four constants, so a new source
        // category fails to compile until it is mapped here.
        when (this.value) {
            EMSP1PriceTariffCategory.ChargingCost -> {
                PersonalTariffPriceCategory.ChargingCost
            }
            EMSP1PriceTariffCategory.General -> {
                PersonalTariffPriceCategory.General
            }
            EMSP1PriceTariffCategory.Parking -> {
                PersonalTariffPriceCategory.Parking
            }
            EMSP1PriceTariffCategory.Service -> {
                PersonalTariffPriceCategory.Service
            }
        }
    }
    is GenericEnum.Missing,
    is GenericEnum.Unmapped,
    is GenericEnum.Unparseable -> null
}
