/*
 * A recycler row for a secondary button. title is exposed as MutableLiveData for the
 * item_charging_secondary_button layout, and onClicked runs the clicked action supplied by the
 * owner.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class SecondaryButtonItem(
    title: String,
    private val clicked: () -> Unit
) : MultipleRecyclerItem() {

    val title = MutableLiveData(title)

    fun onClicked() {
        clicked()
    }

    override fun getLayoutRes() = R.layout.item_charging_secondary_button

    override fun getModelId() = BR.item
}
