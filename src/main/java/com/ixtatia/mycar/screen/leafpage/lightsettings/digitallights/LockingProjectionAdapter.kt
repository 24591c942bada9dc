/*
 * Shows the locking-projection scenarios as a list where the user picks one. Each row shows an
 * image loaded with Glide, the scenario's type name and a blue border if it is the selected row.
 * The mutable selectedPosition holds the selection. A click changes it, passes the chosen item to
 * selectedCallback and redraws all rows. Only the SCENARIO_CUSTOM row shows the customize control,
 * and updateCustomImage swaps that row's image URL in place.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection.SCENARIO_1
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection.SCENARIO_2
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection.SCENARIO_CUSTOM
import kotlinx.android.synthetic.main.item_digital_lights_scenario.view.*

class LockingProjectionAdapter(
    var list: List<LockingProjectionAdapterItem>,
    var selectedPosition: Int,
    val selectedCallback: (LockingProjectionAdapterItem) -> Unit,
    val customCallback: () -> Unit
) :
    RecyclerView.Adapter<LockingProjectionAdapter.LockingProjectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockingProjectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_digital_lights_scenario, parent, false)

        return LockingProjectionViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: LockingProjectionViewHolder, position: Int) {
        // Reads adapterPosition instead of the position argument, so the selection check and the
        // item lookup use the holder's current row.
        val isSelected = holder.adapterPosition == selectedPosition
        val current = list[holder.adapterPosition]
        holder.itemView.tv_customize.visibility =
            if (current.type != SCENARIO_CUSTOM) View.GONE else View.VISIBLE

        // A null imgUrl is passed as an empty string rather than null.
        Glide.with(holder.itemView.context)
            .load(current.imgUrl ?: "")
            .placeholder(R.drawable.digital_lights_scenario_placeholder)
            .into(holder.itemView.iv_scenario)

        holder.itemView.container.background = holder.itemView.context.resources
            .getDrawable(
                if (isSelected) {
                    R.drawable.selected_item_blue_border
                } else {
                    R.color.transparent
                }, null
            )

        holder.itemView.tv_scenario_name.text = list[holder.adapterPosition].type.name
    }


    fun updateCustomImage(customImgUrl: String) {
        // Only the first SCENARIO_CUSTOM item is changed. If there is none, nothing changes, but
        // the list still redraws.
        list.firstOrNull { it.type == SCENARIO_CUSTOM }?.imgUrl = customImgUrl
        notifyDataSetChanged()
    }

    fun mapScenarioTypeToText(ctx: Context, type: LockingProjection): String {
        // The when has no else branch, so these three values must cover every LockingProjection
        // case, and each one maps to the same string resource.
        return when (type) {
            SCENARIO_1, SCENARIO_2, SCENARIO_CUSTOM -> ctx.getString(R.string.placeholder_value)
        }
    }

    inner class LockingProjectionViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        init {

            // The listeners are set once per holder, so the click handler reads adapterPosition
            // when the click happens.
            v.top_view.setOnClickListener { selectedClickHandler(it) }
            v.tv_customize.setOnClickListener {
                customCallback.invoke()
                selectedClickHandler(it)
            }
        }

        private val selectedClickHandler: (View) -> Unit = handler@{
            // Drops the click while the holder has no current row.
            if (adapterPosition == RecyclerView.NO_POSITION) return@handler
            selectedPosition = adapterPosition
            selectedCallback.invoke(list[selectedPosition])
            notifyDataSetChanged()
        }
    }
}
