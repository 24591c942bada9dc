package com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R

/**
 * A list of switches: toggling a row sets its item's state and hands the item to the callback;
 * subclasses set the rows' labels, icons and dividers.
 */
open class SwitchAdapter<T>(
    private val items: List<BaseSwitchItem<T>>,
    private val switchCallback: (BaseSwitchItem<T>) -> Unit
) : RecyclerView.Adapter<SwitchAdapter<T>.SwitchViewHolder>() {

    inner class SwitchViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_switch_option, parent, false))

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        val item = items[position]
        holder.view.findViewById<MBSwitch>(R.id.switch_list_item).apply {
            setOnCheckedChangeListener(null)
            isChecked = item.enabled
            setOnCheckedChangeListener { _, checked ->
                item.enabled = checked
                switchCallback(item)
            }
        }
    }

    override fun getItemCount() = items.size
}
