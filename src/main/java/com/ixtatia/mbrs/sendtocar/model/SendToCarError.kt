package com.ixtatia.mbrs.sendtocar.model

/** Why sharing a place to the car could not go on: no session, no network, no place found, or no vehicle that can take it. */
enum class SendToCarError {
    SESSION,
    NETWORK,
    LOCATION,
    VEHICLES_CAPABILITIES
}
