/*
 * Reduces a protocol Day to its id, returning null for null input.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.Day as MBPDay

internal object DayIdMapper : (MBPDay?) -> Int? {

    override fun invoke(source: MBPDay?): Int? {
        return source?.id
    }

}
