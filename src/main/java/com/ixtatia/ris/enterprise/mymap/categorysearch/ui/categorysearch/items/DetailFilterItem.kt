/*
 * A recycler list row drawn from item_detail_filter with itself bound as BR.item; onClicked passes
 * no data and only runs the callback given at construction.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class DetailFilterItem(private val onClickCallback: () -> Unit) : MultipleRecyclerItem() {

    override fun getLayoutRes() = R.layout.item_detail_filter

    override fun getModelId() = BR.item

    fun onClicked() {
        onClickCallback()
    }
}
