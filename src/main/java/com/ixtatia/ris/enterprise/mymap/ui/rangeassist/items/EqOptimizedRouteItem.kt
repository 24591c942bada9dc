package com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items

import androidx.databinding.Bindable
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R

/**
 * The switch row of the route list that turns the EQ optimised route (with charging stops) on or
 * off. The layout writes user toggles back into [checkState] and then calls [onSwitchChanged],
 * which hands the change to [onToggle].
 */
class EqOptimizedRouteItem(
    initialCheckState: Boolean = true,
    private val onToggle: () -> Unit
) : MultipleRecyclerItem() {

    @get:Bindable
    var checkState: Boolean = initialCheckState
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.checkState)
        }

    /** Called by the switch after a user toggle. */
    fun onSwitchChanged() {
        onToggle()
    }

    override fun getLayoutRes(): Int = R.layout.item_eq_optimized_route

    override fun getModelId(): Int = BR.item
}
