/*
 * Turns a list of opening-hour strings into a nested recycler list of detail rows. The list is
 * built once, at construction.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingOpeningHourList(private val onStreetOpeningHourList: List<String>) : MultipleRecyclerItem() {
    val parkingOpeningHourList = MutableLiveArrayList<MultipleRecyclerItem>()

    init {
       // Each entry is trimmed of surrounding whitespace, and an empty input gives an empty list.
       parkingOpeningHourList.addAllAndDispatch(onStreetOpeningHourList.map {
               ParkingOpeningHourItem(it.trim())
       })
    }
    override fun getLayoutRes(): Int = R.layout.item_parking_openinghours_list
    override fun getModelId(): Int = BR.item

}
