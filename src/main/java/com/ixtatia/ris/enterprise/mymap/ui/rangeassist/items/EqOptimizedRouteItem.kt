package com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items

import androidx.databinding.Bindable
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The switch row of the route list that turns the EQ optimised route (with charging stops) on or
 * off. It starts from the user's choice kept in [SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE]
 * (on until chosen), which the route check reads. The layout writes user toggles back into
 * [checkState] and then calls [onSwitchChanged], which keeps the choice and hands the change to
 * [onToggle]; a [checkState] set by the app is not kept.
 */
class EqOptimizedRouteItem(
    private val onToggle: () -> Unit
) : MultipleRecyclerItem(), KoinComponent {

    private val settingsPreferences: SettingsPreferences by inject()

    @get:Bindable
    var checkState: Boolean = settingsPreferences.loadBool(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, true)
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.checkState)
        }

    /** Called by the switch after a user toggle. */
    fun onSwitchChanged() {
        settingsPreferences.saveBoolean(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, checkState)
        onToggle()
    }

    override fun getLayoutRes(): Int = R.layout.item_eq_optimized_route

    override fun getModelId(): Int = BR.item
}
