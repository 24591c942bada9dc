/*
 * Recycler list entry showing a title and a body, each wrapped in its own mutable observable value
 * so either can be replaced after construction.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class TwoLineListItem(title: String, body: String) : MultipleRecyclerItem() {
  val title = MutableLiveData(title)
  val body = MutableLiveData(body)

  override fun getLayoutRes() = R.layout.item_two_line

  override fun getModelId() = BR.item
}
