package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

// delete UserSpecific charging station.
enum class MicDeleteUserSpecificStation {
    /**
     * Has only one value, so only a successful delete can be represented.
     */
    Successful
}
