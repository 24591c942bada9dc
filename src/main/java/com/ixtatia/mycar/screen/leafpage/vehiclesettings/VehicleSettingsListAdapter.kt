/*
 * Shows a list of vehicle setting kinds as RecyclerView rows, each labelled with a localized
 * string, and reports taps back through onClick. Each view holder is inflated and given its click
 * listener once, while binding only replaces the label text. Both the label and the tapped setting
 * are looked up from the holder's current adapter position at the time they are needed, not from a
 * value captured earlier.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R

/**
 * Row positions are indexes into list, which is indexed on every bind and every tap, so changing
 * its contents without notifying the adapter leaves labels and taps out of step.
 */
class VehicleSettingsListAdapter(val list: List<VehicleSettingType>,
                                 val onClick: (VehicleSettingType) -> Unit) :
    RecyclerView.Adapter<VehicleSettingsListAdapter.VehicleSettingsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleSettingsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rcp_subleafpage_setting, parent, false)
        return VehicleSettingsViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: VehicleSettingsViewHolder, position: Int) {
        holder.itemView.findViewById<MBSubtitle1TextView>(R.id.tv_subleafpage_setting_name).apply {
            // Only the text changes on bind; the click listener set in the holder's init is kept
            // across rebinds.
            text = mapSettingTypeToText(holder.itemView.context, list[holder.adapterPosition])
        }
    }

    inner class VehicleSettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener is attached once per holder, not on every bind, and reads list at tap
            // time, so a recycled holder reports whatever setting it is showing when tapped.
            view.findViewById<ConstraintLayout>(R.id.item_vehicle_setting).setOnClickListener { onClick.invoke(list[adapterPosition]) }
        }
    }

    /**
     * The when has no else branch, so a new VehicleSettingType value must get a label here before
     * this compiles.
     */
    private fun mapSettingTypeToText(context: Context, type: VehicleSettingType) = when (type) {
        VehicleSettingType.ACOUSTIC_LOCK -> context.getString(R.string.mystar_leafpage_vehicle_settings_acoustic_lock_label)
        VehicleSettingType.AUTO_DOOR_LOCK -> context.getString(R.string.mystar_leafpage_vehicle_settings_auto_door_lock_label)
        VehicleSettingType.BELT_ADJUSTMENT -> context.getString(R.string.mystar_leafpage_vehicle_settings_belt_adjustment_label)
        VehicleSettingType.EASY_ENTRY_EXIT -> context.getString(R.string.mystar_leafpage_vehicle_settings_easy_entry_exit_label)
        VehicleSettingType.AUTO_FOLD_MIRRORS -> context.getString(R.string.mystar_leafpage_vehicle_settings_auto_fold_in_mirrors_label)
        VehicleSettingType.PANEL_HEATING -> context.getString(R.string.mystar_leafpage_vehicle_settings_panel_heating_label)
        VehicleSettingType.AUTO_REVERSE_CAMERA -> context.getString(R.string.mystar_leafpage_vehicle_settings_auto_reversing_camera_label)
        VehicleSettingType.BOOT_LID_OPEN_LIMITER -> context.getString(R.string.mystar_leafpage_vehicle_settings_trunk_opening_restriction_label)
    }
}
