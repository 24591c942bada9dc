/*
 * Turns one personal tariff detail into a tariff element. Every price becomes a component tagged
 * with the detail's pricing model type, and the restriction is read from the first price only.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffDetail
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffElement

internal fun EMSP1PersonalTariffDetail.asPersonalTariffElement(): PersonalTariffElement {
    return PersonalTariffElement(
        priceComponents = prices.map { element ->
            element.asPersonalTariffPriceComponent(pricingModelType)
        },
        componentRestriction = prices.first().componentRestrictions?.asPersonalTariffComponentRestriction()
    )
}
