/*
 * Expands one personal tariff into a list with one PersonalTariff per charge mode type. All
 * entries share the station, currency, category and tariff elements.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp1.conversion.asChargingMode
import com.rallerio.mmcharge.backend.emsp1.conversion.asCurrency
import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariff
import com.rallerio.mmcharge.backend.emsp1.model.EMSP1Currency
import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PriceTariffCategory
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff

internal fun EMSP1PersonalTariff.asPersonalTariff(
    stationId: StationId,
    currency: GenericEnum<EMSP1Currency>,
    category: GenericEnum<EMSP1PriceTariffCategory>
): List<PersonalTariff> {
    // Elements are converted once, before the loop, so every produced tariff holds this same list
    // instead of converting the details again.
    val elements = tariffDetails.map { element -> element.asPersonalTariffElement() }
    // An empty chargeModeTypes list gives an empty result. The category may map to null when it is
    // missing or unrecognised.
    return chargeModeTypes.map { chargeModeType ->
        PersonalTariff(
            stationId = stationId,
            currency = currency.asCurrency(),
            chargingMode = chargeModeType.asChargingMode(),
            category = category.asPersonalTariffPriceCategory(),
            tariffsElements = elements
        )
    }
}
