/*
 * Exposes a protocol driving mode state as its numeric id; a missing state yields null rather than
 * a default.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.drivingmodes.DrivingModeState as MBPDrivingModeState

internal object DrivingModeStateIdMapper : (MBPDrivingModeState?) -> Int?{

    override fun invoke(source: MBPDrivingModeState?): Int? {
        return source?.id
    }

}
