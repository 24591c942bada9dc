package com.rallerio.mmcharge.backend.emsp2.conversion.personalTariffs

import com.rallerio.mmcharge.backend.emsp2.model.personalTariffs.EMSP2PersonalTariffPriceComponent
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariffPriceComponent

/**
 * Type is null for dimension types that cannot be mapped. unit is always left null.
 */
internal fun EMSP2PersonalTariffPriceComponent.asPersonalTariffPriceComponent() = PersonalTariffPriceComponent(
    tariffDimensionType = this.tariffDimensionType.asPersonalTariffDimensionType(),
    price = this.price,
    grossPrice = this.grossPrice,
    billingStepSize = this.billingStepSize,
    unit = null
)
