/*
 * Lists effect types as tappable rows, each showing a localized label, and reports the tapped type
 * through onClick. The click listener is attached once per view holder, when the holder is
 * created. It reads adapterPosition at click time, so it reports the type of the row the holder
 * currently shows after it has been rebound.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R

class EffectsTypeListAdapter(
    val list: List<EffectType>,
    val onClick: (EffectType) -> Unit)
    : RecyclerView.Adapter<EffectsTypeListAdapter.VehicleSettingsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleSettingsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return VehicleSettingsViewHolder(inflater.inflate(R.layout.item_rcp_subleafpage_setting, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VehicleSettingsViewHolder, position: Int) {
        // The type is looked up by adapterPosition rather than the position parameter. The two
        // match during a normal bind.
        holder.itemView.findViewById<MBSubtitle1TextView>(R.id.tv_subleafpage_setting_name).text = mapSettingTypeToText(holder.itemView.context, list[holder.adapterPosition])
    }

    /**
     * The when is an expression over the enum, so it must cover every constant. Adding an
     * EffectType stops compilation until a label is added here and in EffectsDialog.setTitle.
     */
    private fun mapSettingTypeToText(context: Context, type: EffectType): String = with(context) {
        when (type) {
            EffectType.EFFECT_TYPE_INTERACTION_FEEDBACK -> getString(R.string.mystar_leafpage_ambient_lighting_effect_type_interaction_feedback_label)
            EffectType.EFFECT_TYPE_EXTENDED_ASSISTANCE -> getString(R.string.mystar_leafpage_ambient_lighting_effect_type_extended_assistance_warning_label)
        }
    }

    inner class VehicleSettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            with(itemView) {
                findViewById<ConstraintLayout>(R.id.item_vehicle_setting).setOnClickListener { onClick(list[adapterPosition]) }
            }
        }
    }
}
