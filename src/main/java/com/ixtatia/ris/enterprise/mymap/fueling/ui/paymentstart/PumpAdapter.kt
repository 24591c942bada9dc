/*
 * Shows filling-station pumps as a list of buttons and tracks one selected pump by its list
 * position. updatePumps replaces the whole list, and onBindViewHolder marks each row as selected
 * or available. A tap on an available pump is reported through onSelection but does not change the
 * selection itself. The caller sets the selection with setSelectedPump, which redraws every row.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpStatus
import com.ixtatia.ris.enterprise.mymap.fueling.R

class PumpAdapter(
    private val onSelection: ((pump: FillingStationPump) -> Unit)
) : RecyclerView.Adapter<PumpAdapter.VH>() {

    /**
     * Holds copies of the elements last passed to updatePumps. Positions and selectedPosition
     * index into this list.
     */
    private val pumps = arrayListOf<FillingStationPump>()
    /**
     * Null means no pump is selected.
     */
    private var selectedPosition: Int? = null

    fun setSelectedPump(selectedPump: FillingStationPump?) {
        // A pump that is not in the list clears the selection
        setSelectedPosition(
            index = pumps.indexOf(selectedPump).takeIf { it >= 0 }
        )
    }

    fun getSelectedPump(): FillingStationPump? {
        return selectedPosition?.let { pumps[it] }
    }

    private fun setSelectedPosition(index: Int?){
        selectedPosition = index
        // Every row is rebound so that both the previously selected row and the newly selected row
        // update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pump_item, parent, false) as Button

        return VH(button = view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = pumps[position]

        holder.button.apply {
            text = item.title
            // Only the row at selectedPosition is shown as selected, so at most one button is
            // selected at a time.
            isSelected = selectedPosition == position
            isActivated = item.status == PumpStatus.available

            setOnClickListener {
                if (item.status == PumpStatus.available) {
                    onSelection(item)
                }
            }
        }
    }

    override fun getItemCount() = pumps.size

    fun updatePumps(newPumps: List<FillingStationPump>) {
        pumps.clear()
        pumps.addAll(newPumps)
        notifyDataSetChanged()
    }

    class VH(val button: Button) : RecyclerView.ViewHolder(button)

}
