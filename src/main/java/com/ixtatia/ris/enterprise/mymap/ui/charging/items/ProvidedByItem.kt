/*
 * Recycler list entry naming the content provider, holding the given string in observable data for
 * the item_provided_by layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ProvidedByItem(contentProvider: String) : MultipleRecyclerItem() {

  val contentProvider = MutableLiveData(contentProvider)

  override fun getLayoutRes() = R.layout.item_provided_by

  override fun getModelId() = BR.item
}
