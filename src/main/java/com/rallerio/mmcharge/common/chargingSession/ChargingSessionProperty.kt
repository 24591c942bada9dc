/*
 * Sealed set of typed charging-session values, with Other carrying any extra key and value as
 * plain strings.
 */
package com.rallerio.mmcharge.common.chargingSession

sealed class ChargingSessionProperty {

    // region Charging Session specific properties
    data class TotalConsumedEnergy(val value: Float) : ChargingSessionProperty()
    data class TotalPrice(val value: Float) : ChargingSessionProperty()
    /**
     * Fully qualified because the nested class Currency would otherwise shadow the common Currency
     * type.
     */
    data class Currency(val value: com.rallerio.mmcharge.common.Currency) : ChargingSessionProperty()
    // endregion

    data class Other(val key: String, val value: String) : ChargingSessionProperty()
}
