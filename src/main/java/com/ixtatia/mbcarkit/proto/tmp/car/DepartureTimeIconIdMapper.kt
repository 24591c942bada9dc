/*
 * Yields the integer id of a nullable departure time icon, or null when no icon is given.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import com.ixtatia.mbprotokit.dto.car.zev.DepartureTimeIcon

internal object DepartureTimeIconIdMapper : Function1<DepartureTimeIcon?, Int?> {
    override fun invoke(icon: DepartureTimeIcon?): Int? = icon?.id
}
