/*
 * Ties a group identifier to a tariff id and an opening-time schedule.
 */
package com.rallerio.mmcharge.common.chargingStation

data class ChargingStationDriverGroup(
    val identifier: String,
    val tariffId: String,
    val openingTime: ChargingStationOpeningTime
)
