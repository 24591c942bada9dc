/*
 * Describes a placeholder list row whose layout is item_my_charging_station_loading and whose data
 * binding variable is BR.item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class LoadingItem : MultipleRecyclerItem() {
    override fun getLayoutRes(): Int = R.layout.item_my_charging_station_loading
    override fun getModelId(): Int = BR.item
}
