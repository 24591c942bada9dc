/*
 * Recycler list entry pairing a title with a styled body, both held in non-null observable data.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging.items

import android.text.SpannableString
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ContactItem(body: SpannableString, title: String) : MultipleRecyclerItem() {

  val title = NonNullableLiveData(title)

  /**
   * The SpannableString keeps whatever spans the caller attached to the text.
   */
  val body = NonNullableLiveData(body)

  override fun getLayoutRes() = R.layout.item_contact

  override fun getModelId() = BR.item
}
