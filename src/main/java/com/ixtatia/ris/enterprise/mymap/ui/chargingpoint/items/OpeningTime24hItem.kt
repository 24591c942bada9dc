/*
 * Recycler row with no data of its own, rendered by the item_charging_opening_time_24h layout and
 * bound as BR.item.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class OpeningTime24hItem : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_charging_opening_time_24h

    override fun getModelId(): Int = BR.item

}
