/*
 * Builds a PersonalTariffElement by converting each price component in order. The restriction is
 * null both when the source has none and when every field in it is empty.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2PersonalTariffElement
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffElement

internal fun EMSP2PersonalTariffElement.asPersonalTariffElement() = PersonalTariffElement(
    priceComponents = priceComponents.map { it.asPersonalTariffPriceComponent() },
    componentRestriction = componentRestrictions?.asPersonalTariffComponentRestriction()
)
