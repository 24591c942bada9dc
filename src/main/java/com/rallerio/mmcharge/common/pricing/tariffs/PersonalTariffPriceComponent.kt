/*
 * Holds one price component, and every field is nullable, so readers must handle a missing
 * dimension type, price, gross price, step size or unit.
 */
package com.rallerio.mmcharge.common.pricing.tariffs

data class PersonalTariffPriceComponent(
    val tariffDimensionType: PersonalTariffDimensionType?,
    val price: Float?,
    val grossPrice: Float?,
    val billingStepSize: Int?,
    val unit: String?,
)
