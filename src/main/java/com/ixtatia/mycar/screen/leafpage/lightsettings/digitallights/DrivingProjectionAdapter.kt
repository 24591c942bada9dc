/*
 * Shows the driving projection switches. It reuses SwitchAdapter's row binding and then adjusts
 * each row's divider and label. The label is a string resource chosen by DrivingProjectionType, so
 * it replaces the text the base binding set.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import android.content.Context
import android.view.View

import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.DrivingProjectionType

class DrivingProjectionAdapter(val list: List<BaseSwitchItem<DrivingProjectionType>>,
                               switchCallback: (BaseSwitchItem<DrivingProjectionType>) -> Unit) :
        SwitchAdapter<DrivingProjectionType>(list, switchCallback) {

    /**
     * Calls super first so that the divider and label set afterwards override what the base
     * binding put on the row.
     */
    override fun onBindViewHolder(holder: SwitchAdapter<DrivingProjectionType>.SwitchViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<View>(R.id.divider_1).visibility = View.VISIBLE
        holder.itemView.findViewById<MBSwitch>(R.id.switch_list_item)
                .text = mapTypeToText(holder.view.context, list[holder.adapterPosition].type)
    }

    /**
     * Because this when is an expression with no else branch, a new DrivingProjectionType value
     * needs its own string here before the code compiles.
     */
    private fun mapTypeToText(ctx: Context, type: DrivingProjectionType) =
            ctx.getString(when (type) {
                              DrivingProjectionType.SPOT_LIGHT -> R.string.mystar_leafpage_digital_lights_light_projection_while_driving_spotlight
                              DrivingProjectionType.WARNINGS -> R.string.mystar_leafpage_digital_lights_light_projection_while_driving_warnings
                              DrivingProjectionType.INDICATIONS -> R.string.mystar_leafpage_digital_lights_light_projection_while_driving_indications
                          })
}
