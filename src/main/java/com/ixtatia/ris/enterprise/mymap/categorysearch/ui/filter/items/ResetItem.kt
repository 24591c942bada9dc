/*
 * Provides the reset row of the filter list, whose enabled flag starts false and which forwards
 * clicks to the given callback.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import androidx.annotation.LayoutRes
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ResetItem(
    private val onReset: () -> Unit
) : MultipleRecyclerItem() {

    val isEnabled = NonNullableLiveData(false)

    fun onResetClicked() {
        // Disables the row before calling onReset, so any value the callback sets afterwards
        // remains.
        isEnabled.value = false
        onReset()
    }

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_filter_reset

    override fun getModelId() = BR.item
}
