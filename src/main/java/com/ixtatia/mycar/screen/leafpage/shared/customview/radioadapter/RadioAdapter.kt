package com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R

/**
 * A list of options of which one is selected (a radio button each row). Tapping a row selects it
 * and hands its item to the callback; subclasses set the rows' labels.
 */
open class RadioAdapter<T>(
    private val items: List<T>,
    private var selectedPos: Int,
    private val selectedCallback: (T) -> Unit
) : RecyclerView.Adapter<RadioAdapter<T>.RadioViewHolder>() {

    inner class RadioViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RadioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_radio_option, parent, false))

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        holder.view.findViewById<MBRadioButton>(R.id.rb_option).apply {
            isChecked = position == selectedPos
            setOnClickListener {
                val previous = selectedPos
                selectedPos = holder.adapterPosition
                if (previous in items.indices) notifyItemChanged(previous)
                notifyItemChanged(selectedPos)
                selectedCallback(items[selectedPos])
            }
        }
    }

    override fun getItemCount() = items.size
}
