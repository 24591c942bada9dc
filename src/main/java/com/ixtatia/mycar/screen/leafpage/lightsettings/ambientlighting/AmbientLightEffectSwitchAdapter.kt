/*
 * Binds ambient light effect rows on top of the shared switch adapter. Each row's switch gets a
 * localized label chosen by its effect type, and its divider is shown. The base adapter does its
 * own binding first. The item list is kept here as well as in the base, so the row's effect type
 * can be read by the holder's adapter position. A second mapping from effect type to description
 * text resolves strings the same way.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.content.Context
import android.view.View

import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType

/**
 * Holds its own reference to the item list for label lookup, while the same list and callback are
 * also handed to the base adapter.
 */
class AmbientLightEffectSwitchAdapter(
    private val items: List<BaseSwitchItem<AmbientLightEffectsType>>,
    switchCallback: (item: BaseSwitchItem<AmbientLightEffectsType>) -> Unit
) : SwitchAdapter<AmbientLightEffectsType>(items, switchCallback) {

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        // Runs before the lines below, so any text or divider visibility the base binding sets on
        // these views is replaced here.
        super.onBindViewHolder(holder, position)
        val mbSwitch: MBSwitch = holder.view.findViewById(R.id.switch_list_item)
        // The effect type is read at the holder's adapter position, and strings resolve through
        // the row view's context.
        val hintText = mapEffectTypeToText(
            holder.view.context,
            items[holder.adapterPosition].type
        )
        mbSwitch.text = hintText
        val divider: View = holder.view.findViewById(R.id.divider_2)
        // Set on every bind, so a recycled row always shows its divider.
        divider.visibility = View.VISIBLE
    }

    /**
     * The when has no else branch, so a new effect type value will not compile until it gets a
     * label here; for example VOICE_INPUT resolves the linguatronic label resource.
     */
    private fun mapEffectTypeToText(ctx: Context, type: AmbientLightEffectsType): String =
        ctx.getString(
            when (type) {
                AmbientLightEffectsType.WELCOME -> R.string.mystar_leafpage_ambient_lighting_effect_welcome_label
                AmbientLightEffectsType.CLIMATE -> R.string.mystar_leafpage_ambient_lighting_effect_climate_label
                AmbientLightEffectsType.VOICE_INPUT -> R.string.mystar_leafpage_ambient_lighting_effect_linguatronic_label
                AmbientLightEffectsType.CHARGING -> R.string.mystar_leafpage_ambient_lighting_effect_charging_label
                AmbientLightEffectsType.GET_OF_WARNING -> R.string.mystar_leafpage_ambient_lighting_effect_warning_when_exiting_label
                AmbientLightEffectsType.BLIND_SPOT_ASSIST -> R.string.mystar_leafpage_ambient_lighting_effect_active_blind_spot_assist_label
                AmbientLightEffectsType.LAN_KEEPING_ASSIST -> R.string.mystar_leafpage_ambient_lighting_effect_active_lane_keeping_assist_label
                AmbientLightEffectsType.BRAKE_ASSIST -> R.string.mystar_leafpage_ambient_lighting_effect_active_brake_assist_label
                AmbientLightEffectsType.HAF_TAKE_OVER -> R.string.mystar_leafpage_ambient_lighting_effect_take_control_of_vehicle_label
            }
        )

    /**
     * Only CLIMATE and BLIND_SPOT_ASSIST resolve their own description strings, and every other
     * type resolves placeholder_value; branches written with return give the same result as the
     * plain ones.
     */
    private fun mapEffectTypeToDescription(ctx: Context, type: AmbientLightEffectsType): String {
        return when (type) {
            AmbientLightEffectsType.WELCOME -> ctx.getString(R.string.placeholder_value)
            AmbientLightEffectsType.CLIMATE -> ctx.getString(R.string.mystar_leafpage_ambient_lighting_effect_climate_description)
            AmbientLightEffectsType.VOICE_INPUT -> return ctx.getString(R.string.placeholder_value)
            AmbientLightEffectsType.CHARGING -> return ctx.getString(R.string.placeholder_value)
            AmbientLightEffectsType.GET_OF_WARNING -> return ctx.getString(R.string.placeholder_value)
            AmbientLightEffectsType.BLIND_SPOT_ASSIST -> ctx.getString(R.string.mystar_leafpage_ambient_lighting_effect_active_blind_spot_assist_description)
            AmbientLightEffectsType.LAN_KEEPING_ASSIST -> return ctx.getString(R.string.placeholder_value)
            AmbientLightEffectsType.BRAKE_ASSIST -> ctx.getString(R.string.placeholder_value)
            AmbientLightEffectsType.HAF_TAKE_OVER -> ctx.getString(R.string.placeholder_value)
        }
    }
}
