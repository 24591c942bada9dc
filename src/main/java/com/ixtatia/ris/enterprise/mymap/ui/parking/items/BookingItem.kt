/*
 * A recycler row for parking booking. It binds itself as the layout's item variable and passes
 * itself to the supplied callback on each tap.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class BookingItem(private val clicked: (BookingItem) -> Unit) : MultipleRecyclerItem() {

    val bookingPrerequisiteInProgress = MutableLiveData<Boolean>(false)

    override fun getLayoutRes(): Int = R.layout.item_parking_booking
    override fun getModelId(): Int = BR.item

    fun onClicked() {
        clicked(this)
    }
}
