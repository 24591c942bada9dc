/*
 * Recycler list entry for a button: its title lives in observable data and clicks run the supplied
 * callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ButtonItem(title: String, private val clicked: () -> Unit) : MultipleRecyclerItem() {
  val title = MutableLiveData(title)

  /**
   * Invokes the stored lambda once per call.
   */
  fun onClicked() = clicked()

  override fun getLayoutRes() = R.layout.item_charging_button
  override fun getModelId() = BR.item
}
