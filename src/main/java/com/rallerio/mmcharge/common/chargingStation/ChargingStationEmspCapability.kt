package com.rallerio.mmcharge.common.chargingStation

/**
 * capabilities of an eMSP (e-mobility service provider) for a specific station
 */
enum class ChargingStationEmspCapability {

    /**
     * Reordering entries changes their ordinals and natural sort order.
     */
    EvseOptionalOnStart,

    FastCharging
}
