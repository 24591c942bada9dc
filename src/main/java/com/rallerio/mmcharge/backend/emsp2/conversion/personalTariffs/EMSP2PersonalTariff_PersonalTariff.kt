package com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp2.conversion.generic.asChargingMode
import com.rallerio.mmcharge.backend.emsp2.conversion.generic.asCurrency
import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2PersonalTariff
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff

/**
 * The category is always null here. Tariff elements are converted one by one and keep their order.
 */
internal fun EMSP2PersonalTariff.asPersonalTariff(): PersonalTariff = PersonalTariff(
    stationId = StationId(this.stationId),
    currency = this.currency.asCurrency(),
    chargingMode = this.chargingMode.asChargingMode(),
    category = null,
    tariffsElements = this.tariffElements.map { it.asPersonalTariffElement() },
)
