/*
 * Turns a Poi from the charging-point details lookup into its domain form with
 * convertToChargingPoint. It then passes the converted value to the result callback.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.extensions.convertToChargingPoint
import com.rallerio.mmcharge.common.Poi
import io.reactivex.functions.Consumer

internal class FetchChargingPoiDetailsPointSuccessConsumer<in T>(
    private val chargingPoint: ChargingPoint,
    private val result: (result: Any) -> Unit,
) : Consumer<Poi> {

    override fun accept(poi: Poi) {
        // If the conversion throws, this class does not catch it, so the exception escapes accept
        // instead of reaching the callback.
        result(poi.convertToChargingPoint())
    }
}
