/*
 * Shows a list of CustomScenarioImage entries as images, each loaded by Glide with a placeholder
 * until its URL resolves. Tapping an image stores its row in selectedPosition, passes that image
 * to selectedCallback and redraws every row. The view holder is an inner class, so its click
 * handler reaches the adapter's list, callback and notify methods directly.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.customscenarios

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioImage

class CustomScenariosAdapter(
    val list: List<CustomScenarioImage>,
    var selectedPosition: Int,
    val selectedCallback: (CustomScenarioImage) -> Unit
) : RecyclerView.Adapter<CustomScenariosAdapter.CustomScenariosViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomScenariosViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_digital_lights_custom_scenario, parent, false)
            .run {
                CustomScenariosViewHolder(this)
            }
    }

    override fun onBindViewHolder(holder: CustomScenariosViewHolder, position: Int) {
        // The URL comes from list at holder.adapterPosition, so rows and list entries are matched
        // by index.
        Glide.with(holder.view.context)
            .load(list[holder.adapterPosition].url)
            .placeholder(R.drawable.digital_lights_scenario_placeholder)
            .into(holder.view.findViewById<ImageView>(R.id.iv_custom_scenario_item))
    }

    inner class CustomScenariosViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        // Declared before init so the listener is set with a non-null handler
        private val clickHandler = { _: View ->
            val position = this.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position
                selectedCallback(list[selectedPosition])
                // Rebinds all rows, not just the old and new selection.
                notifyDataSetChanged()
            }
        }

        init {
            view.findViewById<ImageView>(R.id.iv_custom_scenario_item).setOnClickListener(clickHandler)
        }
    }
}
