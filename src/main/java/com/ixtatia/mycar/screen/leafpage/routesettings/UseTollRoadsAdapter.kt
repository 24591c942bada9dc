/*
 * Shows a switch row for each toll road payment option. It reuses the generic switch adapter's
 * binding and adds a visible divider and a localized label per option. toggleExclusive switches
 * off every option except the given one, changing the shared list in place, and returns that same
 * list.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.content.Context
import android.view.View
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOptionGrouped

class UseTollRoadsAdapter(
    val list: List<BaseSwitchItem<NaviTollRoadOptionGrouped>>,
    switchCallback: (switchItem: BaseSwitchItem<NaviTollRoadOptionGrouped>) -> Unit
) : SwitchAdapter<NaviTollRoadOptionGrouped>(list, switchCallback) {

    /**
     * The base binding runs first and this method then replaces the switch text, so the label set
     * here is the one shown. The option is read from the shared list at the holder's
     * adapterPosition.
     */
    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.view.findViewById<View>(R.id.divider_1).visibility = View.VISIBLE
        holder.view.findViewById<MBSwitch>(R.id.switch_list_item).text =
            mapTextToOption(holder.view.context, list[holder.adapterPosition].type)
    }

    /**
     * The when is used as a value without an else branch, so the compiler requires every
     * NaviTollRoadOptionGrouped value to have a label; a new option will not compile until one is
     * added here.
     */
    private fun mapTextToOption(context: Context, option: NaviTollRoadOptionGrouped): String {
        val textId = when (option) {
            NaviTollRoadOptionGrouped.USE_CASH_OR_CARD -> R.string.mystar_leafpage_route_settings_toll_roads_payment_cash_card_label
            NaviTollRoadOptionGrouped.USE_ELECTRONIC_BILLING -> R.string.mystar_leafpage_route_settings_toll_roads_electronic_billing_label
            NaviTollRoadOptionGrouped.USE_CASH -> R.string.mystar_leafpage_route_settings_toll_roads_payment_cash_label
        }
        return context.getString(textId)
    }

    /**
     * For example, with USE_CASH as the exclusive option, USE_CASH_OR_CARD and
     * USE_ELECTRONIC_BILLING are set to disabled. The exclusive item's flag is left as it was, not
     * forced on.
     */
    fun toggleExclusive(exclusive: NaviTollRoadOptionGrouped): List<BaseSwitchItem<NaviTollRoadOptionGrouped>> {
        list.forEachIndexed { index, item ->
            if (item.type != exclusive) item.enabled = false
            // Every row is notified, including the unchanged exclusive one, so each switch rebinds
            // from its updated item.
            notifyItemChanged(index)
        }
        return list
    }
}
