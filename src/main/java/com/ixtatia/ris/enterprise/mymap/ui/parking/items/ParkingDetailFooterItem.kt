/*
 * A recycler row that wraps a group of other recycler items in its own live list. This lets the
 * footer layout render them as a nested list, seeded from the constructor argument.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingDetailFooterItem(list: List<MultipleRecyclerItem>) : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_parking_footer_details
    override fun getModelId(): Int = BR.item

    val parkingFooterList =
        MutableLiveArrayList<MultipleRecyclerItem>(list)
}
