/*
 * Three availability values for a charging station, including Unknown.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class ChargingStationState {
    Available,
    NotAvailable,
    Unknown
}
