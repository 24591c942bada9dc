/*
 * Reports a failed area search for charging POIs to the result callback. The bounding box and
 * filter set it holds are not passed along.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import io.reactivex.functions.Consumer

internal class FetchChargingPoisErrorConsumer<in T>(
    private val boundingBox: BoundingBox,
    private val poiFilterOptions: Set<*>,
    private val result: (result: Any) -> Unit
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        result(error)
    }
}
