/*
 * Reduces a list of residual volumes to a single app-side value and hands it to the result lambda.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolume

import io.reactivex.functions.Consumer

internal class StationCreditInfoConsumer<T>(
    private val result: (result: Any?) -> Unit
) : Consumer<List<ResidualVolume>> {
    override fun accept(info: List<ResidualVolume>) {
        // Only the first entry is used. An empty list yields null, for example [] passes null,
        // while [a, b] passes a converted.
        result(info.firstOrNull()?.convertTo())
    }
}
