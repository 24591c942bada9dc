package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * The actual price of a charging cost
 */
@JsonObject
data class EMSP1PersonalTariffPrice(
    /**
     * Any restrictions of this price structure, such a time of day or floor price
     */
    val componentRestrictions: EMSP1PersonalTariffRestriction? = null,
    /**
     * The gross price
     * <br></br>
     * Required
     */
    val grossPrice: Float? = null,
    /**
     * The price
     * <br></br>
     * Required
     */
    val price: Float? = null,
    /**
     * The units of price, such as EUR/kWh or 0.10/min
     * <br></br>
     * Required
     */
    val unit: String? = null
)
