/*
 * Shows the carpool-lane choices as radio rows. The base radio adapter receives the items, the
 * initial selectedPos and the selection callback. This subclass only sets each radio button's
 * label from its NaviLaneOption.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.content.Context
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption

class CarpoolLanesAdapter(
    val items: List<NaviLaneOption>,
    selectedPos: Int,
    selectedCallback: (item: NaviLaneOption) -> Unit
) : RadioAdapter<NaviLaneOption>(items, selectedPos, selectedCallback) {

    /**
     * Sets the label after the base bind, so it replaces any text the base adapter put on
     * rb_option. The option is read from items at holder.adapterPosition.
     */
    override fun onBindViewHolder(holder: RadioAdapter<NaviLaneOption>.RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.view.findViewById<MBRadioButton>(R.id.rb_option).text =
            mapTextToOption(holder.view.context, items[holder.adapterPosition])
    }

    /**
     * Each lane option has its own string resource. With no else branch, a new NaviLaneOption
     * value fails to compile until it gets a label here.
     */
    private fun mapTextToOption(context: Context, option: NaviLaneOption): String {
        return when (option) {
            NaviLaneOption.OFF -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_off_label)
            NaviLaneOption.AVOID -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_avoid_label)
            NaviLaneOption.ONE_OCCUPANT -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_one_passenger_label)
            NaviLaneOption.TWO_OCCUPANTS -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_two_passengers_label)
            NaviLaneOption.THREE_OR_MORE -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_three_or_more_passengers_label)
            NaviLaneOption.ON_REQUEST -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_after_asking_label)
        }

    }
}
