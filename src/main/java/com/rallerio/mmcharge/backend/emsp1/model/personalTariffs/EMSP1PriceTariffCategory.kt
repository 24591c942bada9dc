/*
 * Lists price tariff categories, each written through rawValues as one lowercase string;
 * ChargingCost maps to the plural charging_costs, so its JSON name differs from the case name.
 */
package com.rallerio.mmcharge.backend.emsp1.model.personalTariffs

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP1PriceTariffCategory : JsonEnumRepresentation {
    General,
    ChargingCost,
    Parking,
    Service;

    override val rawValues: Array<String> get() =
        arrayOf(
            when (this) {
                General -> "general"
                ChargingCost -> "charging_costs"
                Parking -> "parking"
                Service -> "service"
            },
        )
}
