/*
 * A heading row for the areas section that passes each click to the callback given at construction
 * and holds no other state.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

class TitleMyAreas(private val callback: () -> Unit) : MultipleRecyclerItem() {
    override fun getLayoutRes() = R.layout.item_title_my_areas
    override fun getModelId(): Int = BR.item

    @Suppress("UNUSED")
    fun onClick() = callback.invoke()
}
