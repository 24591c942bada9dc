/*
 * Delivers one Poi from the lookup by cpoEvseId to the result callback after mapping it through
 * convertToChargingPoint.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.extensions.convertToChargingPoint
import com.rallerio.mmcharge.common.Poi
import io.reactivex.functions.Consumer

internal class FetchChargingPoiSuccessConsumer<in T>(
    private val cpoEvseId: String,
    private val result: (result: Any) -> Unit,
) : Consumer<Poi> {

    override fun accept(poi: Poi) {
        result(poi.convertToChargingPoint())
    }
}
