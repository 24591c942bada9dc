/*
 * Exposes a protocol departure time mode as its numeric id; a missing mode yields null rather than
 * a default.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.DepartureTimeMode as MBPDepartureTimeMode

internal object DepartureTimeModeIdMapper : (MBPDepartureTimeMode?) -> Int?{

    override fun invoke(source: MBPDepartureTimeMode?): Int? {
        return source?.id
    }

}
