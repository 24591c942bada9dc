/*
 * Groups a list of price components with a set of component restrictions that may be null.
 */
package com.rallerio.mmcharge.backend.emsp2.model.personalTariffs

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2PersonalTariffElement (
    val priceComponents: List<EMSP2PersonalTariffPriceComponent>,
    val componentRestrictions: EMSP2PersonalTariffComponentRestrictions?,
)
