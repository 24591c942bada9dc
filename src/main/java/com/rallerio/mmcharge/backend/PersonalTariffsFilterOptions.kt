/*
 * Holds the charging modes used to narrow personal tariff requests; the set is empty by default.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.pricing.ChargingMode

data class PersonalTariffsFilterOptions(
    val chargingModes: Set<ChargingMode> = setOf()
)
