/*
 * Binds a group header row in the wall box charging history list, showing a title built from the
 * group key and a summary of the group's total energy and duration. onBind reads chargingGroupDate
 * from the wrapper, reorders its key in getGroupDateTitle, and has setGroupParamsTotal join the
 * formatted energy with the hour and minute text from WallBoxHistoryHelper.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history.holders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxCustomViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.history.keep

class WallBoxHistoryGroupDateViewHolder(itemView: View)
    : WallBoxCustomViewHolder<ChargingDetailItemWrapper>(itemView) {

    private val textGroupDate: TextView
    private val textParamsTotal: TextView

    companion object {
        private const val MONTH_LENGTH = 2
    }

    init {
        textGroupDate = itemView.findViewById(R.id.text_wallbox_group_date)
        textParamsTotal = itemView.findViewById(R.id.text_wallbox_group_total)
    }

    override fun onBind(data: ChargingDetailItemWrapper, position: Int) {
        textGroupDate.text = getGroupDateTitle(data.chargingGroupDate?.key)
        setGroupParamsTotal(textParamsTotal,
                data.chargingGroupDate?.energy,
                data.chargingGroupDate?.duration)
    }

    private fun String.toChargingHistoryGroupDate(): String {
        val dateParts = this.split("-")
        var date = ""
        if (dateParts.size > 1) {
            date = "${String.format("%02d", dateParts[1].toInt())} ${dateParts[0]}"
        }
        return date
    }

    private fun setGroupParamsTotal(
            textView: TextView,
            energy: Double?,
            duration: Float?) {
        val spannableStringBuilder = StringBuilder()
        // Both totals are needed; if either is null the builder stays empty and the view is set to
        // an empty string rather than left with its previous text.
        if (energy != null && duration != null) {
            spannableStringBuilder.append(getFormatEnergy(textView.context, energy))
                    .append(" · ")
                    .append(WallBoxHistoryHelper.getResHourMinute(textView.context, duration))
        }
        textView.text = spannableStringBuilder.toString()
    }

    private fun getGroupDateTitle(key: String?): String {
        return if (null != key) {
            // The last two characters are moved to the front with a space between, so "202403"
            // becomes "03 2024". A null key, or one of two characters or fewer, gives an empty
            // title.
            if (key.length > MONTH_LENGTH) {
                key.substring(key.length - MONTH_LENGTH, key.length) + " " +
                        key.substring(0, key.length - MONTH_LENGTH)
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * energy.keep() formats the number before it is placed into the value-and-unit resource
     * string, the same way the item row does.
     */
    private fun getFormatEnergy(context: Context, energy: Double): String {
        return context.getString(
                R.string.mystar_leafpage_wallbox_energy_value_and_unit,
                energy.keep())
    }
}
