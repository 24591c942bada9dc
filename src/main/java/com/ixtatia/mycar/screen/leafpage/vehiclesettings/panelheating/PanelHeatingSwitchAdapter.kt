/*
 * Binds panel heating rows on top of the shared switch adapter, labelling each row by its panel
 * type and showing its divider. toggleAll sets all items to one state, reports each to the
 * callback and then rebinds the whole list, while areAllSwitchedOn reports whether every item is
 * on.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating

import android.content.Context
import android.view.View
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType

class PanelHeatingSwitchAdapter(
    val list: List<BaseSwitchItem<PanelHeatingType>>,
    private val switchCallback: (BaseSwitchItem<PanelHeatingType>) -> Unit
) : SwitchAdapter<PanelHeatingType>(list, switchCallback) {

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val switch = holder.view.findViewById<MBSwitch>(R.id.switch_list_item)
        // The label is looked up by adapterPosition, not by the position parameter.
        switch.text = mapTypeToText(holder.view.context, list[holder.adapterPosition].type)
        holder.view.findViewById<View>(R.id.divider_2).visibility = View.VISIBLE
    }

    private fun mapTypeToText(context: Context, type: PanelHeatingType): String =
        context.getString(
            when (type) {
                PanelHeatingType.FRONT_LEFT -> R.string.leafpage_panel_heating_panel_front_left_switch_label
                PanelHeatingType.FRONT_RIGHT -> R.string.leafpage_panel_heating_panel_front_right_switch_label
                PanelHeatingType.REAR_LEFT -> R.string.leafpage_panel_heating_panel_rear_left_switch_label
                PanelHeatingType.REAR_RIGHT -> R.string.leafpage_panel_heating_panel_rear_right_switch_label
            }
        )

    fun toggleAll(toggleTo: Boolean) {
        list.forEach { item ->
            item.enabled = toggleTo
            switchCallback.invoke(item)
        }
        // A full refresh is used because every row may have changed.
        notifyDataSetChanged()
    }

    fun areAllSwitchedOn(): Boolean {
        // An empty list counts as all on, since zero enabled items equals a size of zero.
        return list.filter { it.enabled }.size == list.size
    }
}
