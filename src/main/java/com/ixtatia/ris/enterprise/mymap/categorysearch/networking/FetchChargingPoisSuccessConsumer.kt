/*
 * Maps the list of Poi from an area search through convertToChargingPoint one element at a time.
 * It hands the resulting list, in the same order and of the same size, to the result callback.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.extensions.convertToChargingPoint
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.rallerio.mmcharge.common.Poi
import io.reactivex.functions.Consumer

internal class FetchChargingPoisSuccessConsumer<in T>(
    private val boundingBox: BoundingBox,
    private val poiFilterOptions: Set<*>,
    private val result: (result: Any) -> Unit
) : Consumer<List<Poi>> {

    override fun accept(chargingPois: List<Poi>) {
        // An empty input gives an empty list, so the callback still fires once per emission.
        result(chargingPois.map { poi ->
            poi.convertToChargingPoint()
        })
    }
}
