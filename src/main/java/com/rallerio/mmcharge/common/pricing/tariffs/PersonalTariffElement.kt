/*
 * Pairs a list of price components with an optional component restriction, which may be null.
 */
package com.rallerio.mmcharge.common.pricing.tariffs

data class PersonalTariffElement(
    val priceComponents: List<PersonalTariffPriceComponent>,
    val componentRestriction: PersonalTariffComponentRestriction?,
)
