/*
 * Converts a Poi from the pool-level details lookup with convertToChargingPoint and delivers the
 * converted value to the result callback.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.extensions.convertToChargingPoint
import com.rallerio.mmcharge.common.Poi
import io.reactivex.functions.Consumer

internal class FetchChargingPoiDetailsSuccessConsumer<in T>(
    private val poolId: String,
    private val result: (result: Any) -> Unit,
) : Consumer<Poi> {

    override fun accept(poi: Poi) {
        result(poi.convertToChargingPoint())
    }
}
