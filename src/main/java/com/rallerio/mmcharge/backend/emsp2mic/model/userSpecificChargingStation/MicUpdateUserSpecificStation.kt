package com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation

//Update user specific charging station
enum class MicUpdateUserSpecificStation {
    /**
     * Has only one value, so only a successful update can be represented.
     */
    Successful,
}
