/*
 * A fixed heading row with no state; it only supplies the item_title_last_destination layout and
 * the BR.item binding id.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

class TitleLastDestination : MultipleRecyclerItem() {
    override fun getLayoutRes() = R.layout.item_title_last_destination
    override fun getModelId(): Int = BR.item
}
