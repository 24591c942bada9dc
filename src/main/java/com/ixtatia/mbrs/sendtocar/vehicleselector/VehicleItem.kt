/*
 * Describes one vehicle row for a data-bound recycler list. A click on an enabled row passes the
 * item to a listener shared by every row, and that listener updates each row's observable
 * selection flag; clicks on disabled rows are ignored.
 */
package com.ixtatia.mbrs.sendtocar.vehicleselector

import androidx.databinding.ObservableBoolean

import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R

class VehicleItem(
    val finOrVin: String,
    val model: String?,
    val licensePlate: String?,
    var isSelected: Boolean,
    val isDisabled: Boolean,
    val disabledReason: String?,
    private val clickListener: (VehicleItem) -> Unit
) : MBBaseRecyclerItem() {

    /**
     * The view binds to this flag, which starts from isSelected; later clicks change only this
     * flag and never isSelected.
     */
    val isVehicleSelected = ObservableBoolean(isSelected)

    override fun getLayoutRes(): Int = R.layout.item_vehicle

    override fun getModelId(): Int = BR.item

    fun onClick() {
        if (!isDisabled) {
            clickListener(this)
        }
    }
}
