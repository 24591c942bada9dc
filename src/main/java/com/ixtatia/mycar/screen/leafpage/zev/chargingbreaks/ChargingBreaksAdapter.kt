/*
 * Shows charging-break time windows in a RecyclerView and reports each row's edit tap or switch
 * change to the listener by the break's id, not its position. The adapter reads rows by position
 * from its own list reference, which updateItems replaces. Each row shows its Duration in 12- or
 * 24-hour form without today or tomorrow labels, and falls back to a placeholder when recycled.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ChargingBreaksAdapter(
    private var chargingBreaks: List<Duration>,
    private val listener: OnChargingBreakClickListener
) : RecyclerView.Adapter<ChargingBreaksAdapter.ViewHolder>() {

    interface OnChargingBreakClickListener {
        fun onToggled(id: Int, newState: Boolean)

        fun onEdited(id: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Runs on every bind, so both listeners are set again and capture the break now shown,
         * which keeps a reused view from reporting the id of an earlier break.
         */
        fun bind(chargingBreak: Duration) {
            itemView.findViewById<TextView>(R.id.txt_time).text = TimeUtils.Duration.format(
                itemView.context,
                is24HourFormat = UnitProvider.is24HourFormat(),
                withTodayTomorrowLabel = false,
                duration = chargingBreak
            )
            itemView.findViewById<ImageView>(R.id.btn_edit).setOnClickListener {
                listener.onEdited(chargingBreak.id)
            }
            itemView.findViewById<MBSwitch>(R.id.btn_toggle).setOnCheckedChangeListener { _, isChecked ->
                listener.onToggled(chargingBreak.id, isChecked)
            }
        }

        fun onViewRecycled() {
            itemView.findViewById<TextView>(R.id.txt_time).setText(R.string.placeholder_value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_charging_break, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(chargingBreaks[position])
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    override fun getItemCount() = chargingBreaks.count()

    /**
     * Returns the first break with a matching id, or null when none matches or the list is empty.
     */
    fun getItemById(id: Int) = chargingBreaks.firstOrNull { it.id == id }

    fun updateItems(chargingBreaks: List<Duration>) {
        this.chargingBreaks = chargingBreaks
        // Redraws every row, with no per-item change tracking; without it the RecyclerView would
        // keep showing the old rows.
        notifyDataSetChanged()
    }
}
