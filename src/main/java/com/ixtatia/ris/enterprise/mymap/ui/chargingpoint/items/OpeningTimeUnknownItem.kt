/*
 * Recycler row without data of its own, rendered by the item_charging_opening_time_unknown layout
 * and bound as BR.item.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class OpeningTimeUnknownItem : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_charging_opening_time_unknown

    override fun getModelId(): Int = BR.item

}
