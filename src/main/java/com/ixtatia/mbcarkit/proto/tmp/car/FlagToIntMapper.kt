/*
 * Turns a nullable Boolean into an Int through toInt, keeping null as null.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

internal object FlagToIntMapper : Function1<Boolean?, Int?> {
    override fun invoke(value: Boolean?): Int? = value?.let{ toInt(it) }
}
