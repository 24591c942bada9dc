/*
 * A recycler row for one nearby-amenity type of a charging station. It exposes the type as element
 * so the item_nearby_element layout can bind it through the item variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationNearByType
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class NearByElementItem(
    type: ChargingStationNearByType
) : MultipleRecyclerItem() {

    val element = NonNullableLiveData(type)

    override fun getLayoutRes() = R.layout.item_nearby_element

    override fun getModelId() = BR.item
}
