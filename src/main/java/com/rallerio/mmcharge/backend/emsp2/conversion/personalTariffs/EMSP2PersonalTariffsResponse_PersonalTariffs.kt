/*
 * Converts every tariff in the response in order. An empty tariff list gives an empty list.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2PersonalTariffResponse
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff

internal fun EMSP2PersonalTariffResponse.asPersonalTariffs(): List<PersonalTariff> = this.tariffs.map {
    it.asPersonalTariff()
}
