/*
 * A station's personal tariff in one currency, optionally limited to a charging mode and price
 * category, built from its elements.
 */
package com.rallerio.mmcharge.common.pricing.tariffs

import com.rallerio.mmcharge.common.Currency
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.pricing.ChargingMode

data class PersonalTariff(
    val stationId: StationId,
    val currency: Currency,
    val chargingMode: ChargingMode?,
    val category: PersonalTariffPriceCategory?,
    val tariffsElements: List<PersonalTariffElement>
)
