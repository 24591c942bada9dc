/*
 * Builds one price component from a price, copying price, gross price and unit unchanged. The
 * dimension type comes from the pricing model the caller passes in, and is null when that model is
 * null or unrecognised; billing step size is never set.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffPrice
import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffsPricingModelType
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffPriceComponent

internal fun EMSP1PersonalTariffPrice.asPersonalTariffPriceComponent(modelType: GenericEnum<EMSP1PersonalTariffsPricingModelType>?): PersonalTariffPriceComponent {
    return PersonalTariffPriceComponent(
        modelType?.asPersonalTariffDimensionType(),
        price = price,
        grossPrice = grossPrice,
        billingStepSize = null,
        unit = unit
    )
}
