/*
 * A recycler row for one QuickFilter that exposes its name resource and selection state as
 * LiveData for the item_quick_filter binding. A click flips the selection on both the filter and
 * the LiveData, then hands the filter to the callback.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class QuickFilterItem(
    val filterItem: QuickFilter,
    private val onClickCallback: (QuickFilter) -> Unit
) : MultipleRecyclerItem() {

    val title = NonNullableLiveData(filterItem.nameStringRes)

    val isSelected = NonNullableLiveData(filterItem.isSelected)

    override fun getLayoutRes() = R.layout.item_quick_filter

    override fun getModelId() = BR.item

    fun onClicked() {
        val newSelect = !isSelected.value
        filterItem.isSelected = newSelect
        isSelected.value = newSelect
        // Called last, so the callback receives the filter with its flag already toggled.
        onClickCallback(filterItem)
    }
}
