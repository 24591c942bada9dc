/*
 * Driving mode states keyed by the numeric id the update carries.
 */
package com.ixtatia.mbprotokit.dto.car.drivingmodes

import com.ixtatia.mbprotokit.dto.car.IdEnum

enum class DrivingModeState(override val id: Int) : IdEnum {
    OFF(0), ON(1), PENDING_ON(2), PENDING_OFF(3), ERROR(4)
}
