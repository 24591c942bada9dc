/*
 * Data class implementing PoiDetails for a pool of charging stations; equality covers all fifteen
 * constructor fields. Stations, type, taxes, contacts, operator and description are var and can be
 * replaced after construction.
 */
package com.rallerio.mmcharge.common.chargingStation

import com.rallerio.mmcharge.common.ContentProvider
import com.rallerio.mmcharge.common.Image
import com.rallerio.mmcharge.common.PoiDetails

/**
 * Represents a pool of charging stations.
 */
data class ChargingStationPool(
    val state: ChargingStationState,
    var stations: List<ChargingStation>,
    var type: PoolType?,
    var taxes: List<ChargingStationTax>,
    var contacts: List<ChargingStationContact>,
    var operator: ChargingStationOperator?,
    val names: Map<String, String>,
    var description: Map<String, String>,
    val customerFeedback: CustomerFeedback,
    val recommended: Boolean,
    val stationSummary: AvailabilitySummary,
    val evseSummary: AvailabilitySummary,
    val contentProvider: ContentProvider?,
    val images: List<Image>,
    val chargingSpeed: ChargingSpeed?
) : PoiDetails {
    /**
     * Empty companion exists so extension functions can be called on the type itself.
     */
    companion object
}
