/*
 * Renders the route-avoidance toggles. The base switch adapter binds each row and receives the
 * toggle callback unchanged. This subclass then shows the divider and a leading icon, and swaps
 * the switch label for text looked up from the row's NaviAvoidOption.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption

class AvoidOptionsAdapter(
    val list: List<BaseSwitchItem<NaviAvoidOption>>,
    switchCallback: (item: BaseSwitchItem<NaviAvoidOption>) -> Unit
) : SwitchAdapter<NaviAvoidOption>(list, switchCallback) {

    /**
     * This runs after the base bind, so the divider, icon and label set here override what the
     * shared layout or base adapter set. The item is read from list at holder.adapterPosition, not
     * at the position argument.
     */
    override fun onBindViewHolder(holder: SwitchAdapter<NaviAvoidOption>.SwitchViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.view.findViewById<View>(R.id.divider_1).visibility = View.VISIBLE
        holder.view.findViewById<ImageView>(R.id.iv_switch_icon)
            .setImageResource(mapIconToOption(list[holder.adapterPosition].type))
        holder.view.findViewById<ImageView>(R.id.iv_switch_icon).visibility = View.VISIBLE
        holder.view.findViewById<MBSwitch>(R.id.switch_list_item).text =
            mapTextToOption(holder.view.context, list[holder.adapterPosition].type)
    }

    /**
     * Maps each avoid option to its drawable. The when has no else branch, so a new
     * NaviAvoidOption value needs a branch here and in mapTextToOption before this compiles.
     */
    private fun mapIconToOption(option: NaviAvoidOption): Int {
        return when (option) {
            NaviAvoidOption.AVOID_AUTO_TRAINS -> R.drawable.ic_nav_auto_train
            NaviAvoidOption.AVOID_FERRIES -> R.drawable.ic_nav_avoid_ferries
            NaviAvoidOption.AVOID_TUNNELS -> R.drawable.ic_nav_avoid_tunnels
            NaviAvoidOption.AVOID_HIGHWAYS -> R.drawable.ic_nav_avoid_highways
            NaviAvoidOption.AVOID_UNPAVED_ROADS -> R.drawable.ic_nav_avoid_unpaved_roads
            NaviAvoidOption.AVOID_TOLL_ROADS -> R.drawable.ic_nav_avoid_toll_roads
        }
    }

    /**
     * Picks a string resource for the option and resolves it through the view's context, so the
     * label comes from that context's localized resources.
     */
    private fun mapTextToOption(context: Context, option: NaviAvoidOption): String {
        return context.getString(
            when (option) {
                NaviAvoidOption.AVOID_AUTO_TRAINS -> R.string.mystar_leafpage_route_settings_avoid_options_motorail_label
                NaviAvoidOption.AVOID_FERRIES -> R.string.mystar_leafpage_route_settings_avoid_options_ferries_label
                NaviAvoidOption.AVOID_TUNNELS -> R.string.mystar_leafpage_route_settings_avoid_options_tunnel_label
                NaviAvoidOption.AVOID_HIGHWAYS -> R.string.mystar_leafpage_route_settings_avoid_options_motorways_label
                NaviAvoidOption.AVOID_UNPAVED_ROADS -> R.string.mystar_leafpage_route_settings_avoid_options_unpaved_roads_label
                NaviAvoidOption.AVOID_TOLL_ROADS -> R.string.mystar_leafpage_route_settings_toll_roads_avoid_label
            }
        )
    }

}
