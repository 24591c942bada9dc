/*
 * Binds one charging session row in the wall box history list, filling the start time, duration
 * and energy views from the wrapper's detail. The start time is formatted by TimeUtils.China, the
 * duration by the shared WallBoxHistoryHelper, and the energy through keep() into a value-and-unit
 * resource string. Each label is wrapped in its cell resource string through setResText.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history.holders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxCustomViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.history.keep
import com.ixtatia.mycar.screen.leafpage.wallbox.history.setResText
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class WallBoxHistoryItemViewHolder(itemView: View)
    : WallBoxCustomViewHolder<ChargingDetailItemWrapper>(itemView) {

    private val itemStartDateView: TextView = itemView.findViewById(R.id.text_wallbox_history_start)
    private val itemDurationView: TextView = itemView.findViewById(R.id.text_wallbox_history_duration)
    private val itemEnergyView: TextView = itemView.findViewById(R.id.text_wallbox_history_energy)

    override fun onBind(data: ChargingDetailItemWrapper, position: Int) {
        val detail = data.detail
        itemStartDateView.setResText(
                R.string.mystar_leafpage_wallbox_charging_history_cell_start_time,
                formatItemStartDate(itemStartDateView.context, detail.startTime))

        itemDurationView.setResText(
                R.string.mystar_leafpage_wallbox_charging_history_cell_duration,
                WallBoxHistoryHelper.getResHourMinute(itemDurationView.context, detail.duration.toFloat()))

        // A missing energy is shown as a formatted 0. The group header works differently and
        // blanks its whole summary when a value is missing.
        itemEnergyView.text = getFormatEnergy(itemEnergyView.context, detail.energy ?: 0.0)
    }

    private fun getFormatEnergy(context: Context, energy: Double): String {
        return context.getString(
                R.string.mystar_leafpage_wallbox_energy_value_and_unit,
                energy.keep())
    }

    private fun formatItemStartDate(context: Context, startStr: String): String {
        return TimeUtils.China.formatDateWithHourAndMinuteAhead(context, startStr)
    }
}
