/*
 * Easy entry/exit modes keyed in CamelCase, from OFF through SEAT and STEERING_WHEEL to
 * STEERING_AND_SEAT.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class EasyEntryExitType (override val key: String) : KeyAwareEnum {
    OFF ("Off"),
    SEAT ("Seat"),
    STEERING_WHEEL ("SteeringWheel"),
    STEERING_AND_SEAT ("SteeringAndSeat");

}
