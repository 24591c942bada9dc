/*
 * A row with no data of its own; it only places the item_shadow_gab layout in the list.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

class ShadowGabItem : MultipleRecyclerItem() {
    override fun getLayoutRes() = R.layout.item_shadow_gab
    override fun getModelId(): Int = BR.item
}
