/*
 * Enumerates four price categories, and declaration order fixes each constant's ordinal, starting
 * with General at zero.
 */
package com.rallerio.mmcharge.common.pricing.tariffs

enum class PersonalTariffPriceCategory {
    General,
    ChargingCost,
    Parking,
    Service,
}
