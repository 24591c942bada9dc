/*
 * Flattens a list of personal tariff wrappers into personal tariffs, one wrapper at a time,
 * keeping the input order.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffWrapper
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff

fun List<EMSP1PersonalTariffWrapper>.asPersonalTariffs(): List<PersonalTariff> {
    return flatMap { it.asPersonalTariffs() }
}

private fun EMSP1PersonalTariffWrapper.asPersonalTariffs(): List<PersonalTariff> {
    val wrapper = this
    val stationId = wrapper.stationId
    val currency = wrapper.currency
    // A wrapper without a station id or currency adds no tariffs and is skipped without error,
    // because every PersonalTariff needs both.
    return if (stationId == null || currency == null) {
        listOf()
    } else {
        // Each tariff can expand into several. For example, 2 pricing models with 3 tariffs each,
        // every tariff listing 2 charge modes, give 12 tariffs, each carrying its model's
        // category.
        wrapper.pricingModels.flatMap { model ->
            model.personalTariffs.flatMap { tariff ->
                tariff.asPersonalTariff(StationId(stationId), currency, model.priceTariffCategory)
            }
        }
    }
}
