/*
 * Recycler row for an address, the drive duration and the distance, each held in LiveData.
 * Duration and distance start as resource-built placeholders with a dash where the number goes,
 * and the address starts unset.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.res.Resources
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class AddressItem(resources: Resources) : MultipleRecyclerItem() {

    val duration = MutableLiveData("- ${resources.getString(R.string.format_minute)} ${resources.getString(R.string.mystar_charging_duration_from_car)}")
    val distance = MutableLiveData("- ${resources.getString(R.string.format_kilo_meter)}")
    val address = MutableLiveData<String?>()


    /**
     * The row binds this item under the BR.item variable and inflates item_address.
     */
    override fun getModelId(): Int = BR.item

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_address
    fun onFocusField() {}
}
