/*
 * Recycler list entry with no data of its own; clicks run the callback passed in at construction.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ShareItem(private val clicked: () -> Unit) : MultipleRecyclerItem() {

  fun onClicked() = clicked()

  override fun getLayoutRes() = R.layout.item_share

  override fun getModelId() = BR.item
}
