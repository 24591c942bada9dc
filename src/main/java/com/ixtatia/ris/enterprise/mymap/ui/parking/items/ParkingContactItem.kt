/*
 * A recycler row for a parking point's contact section. It holds a title and a styled body in
 * non-nullable live data, which the layout reads through its item variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.text.SpannableString

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingContactItem(body: SpannableString, title: String) : MultipleRecyclerItem() {

    val title = NonNullableLiveData<String>(title)
    val body = NonNullableLiveData<SpannableString>(body)

    override fun getLayoutRes(): Int = R.layout.item_parking_contact
    override fun getModelId(): Int = BR.item
}
