/*
 * A recycler row that groups the nearby types of a station. Each entry in the given set becomes a
 * NearByElementItem in items, and the item_nearby layout binds that list.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationNearByType
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class NearByItem(
    nearBy: Set<ChargingStationNearByType>
) : MultipleRecyclerItem() {

    val items = MutableLiveArrayList<MultipleRecyclerItem>(nearBy.map { NearByElementItem(it) })

    override fun getLayoutRes() = R.layout.item_nearby

    override fun getModelId() = BR.item
}
