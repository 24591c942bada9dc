/*
 * Shows one brightness slider per ambient lighting zone in a RecyclerView and writes slider moves
 * back into the given zone items. Binding reads each item's brightnessValue into the slider and
 * labels the row with its zone type. Each view holder gets its listener once, when it is created,
 * and that listener sets the item's brightnessValue and passes the item to
 * brightnessChangeCallback. setBrightnessForAll changes every item at once and redraws the rows,
 * so the callback is not called for that change.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.MBCompoundSeekBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.SimpleOnSeekBarChangeListener
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbLightBrightnessZoneType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem

/**
 * items is read-only as a list, but its elements are changed in place, so the caller's zone
 * objects see every new brightness; maxBrightness sets the top of every slider.
 */
class AmbientLightBrightnessZoneSliderAdapter(internal val items: List<AmbientLightingBrightnessZoneItem>,
                                              private val maxBrightness: Int,
                                              internal val brightnessChangeCallback: (AmbientLightingBrightnessZoneItem) -> Unit) : RecyclerView.Adapter<AmbientLightBrightnessZoneSliderAdapter.BrightnessZoneSliderViewHolder>() {

    companion object {
        private const val DEFAULT_BRIGHTNESS_VALUE = 0
    }

    override fun getItemCount() = items.size

    /**
     * Lets callers use adapter[i] to read the zone item at position i.
     */
    operator fun get(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrightnessZoneSliderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brightness_zone_slider, parent, false)
        return BrightnessZoneSliderViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrightnessZoneSliderViewHolder, position: Int) {
        //set slider property
        val sliderValue = items[holder.adapterPosition].brightnessValue ?: DEFAULT_BRIGHTNESS_VALUE
        // Max is set before progress, so a stored value above the default maximum is not cut down
        // to the old limit.
        holder.view.findViewById<MBCompoundSeekBar>(R.id.slider).apply {
            max = maxBrightness
            progress = sliderValue
            minMarkerLabel = context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zones_slider_min_label)
            maxMarkerLabel = context.getString(R.string.mystar_leafpage_ambient_lighting_brightness_zones_slider_max_label)
            showProgressLabel = false
        }

        // Only the last row hides its divider; with 3 items, position 2 gets GONE and positions 0
        // and 1 get VISIBLE.
        holder.view.findViewById<View>(R.id.divider_0).visibility = if (position == items.lastIndex) View.GONE else View.VISIBLE
        holder.view.findViewById<TextView>(R.id.tv_brightness_zone_name).text = mapZoneTypeToText(holder.view.context, items[holder.adapterPosition].zoneType)
    }

    /**
     * The when lists every zone type, so adding a new AmbLightBrightnessZoneType value will not
     * compile until it gets a label here.
     */
    private fun mapZoneTypeToText(context: Context, type: AmbLightBrightnessZoneType) =
            context.getString(when (type) {
                AmbLightBrightnessZoneType.ALL -> R.string.empty_string
                AmbLightBrightnessZoneType.VENTS -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_vents_label
                AmbLightBrightnessZoneType.AMBIENT -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_ambiance_label
                AmbLightBrightnessZoneType.ACCENT -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_accent_label
                AmbLightBrightnessZoneType.ROOF -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_roof_label
                AmbLightBrightnessZoneType.REAR -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_rear_label
                AmbLightBrightnessZoneType.NOZZLE -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_nozzle_label
                AmbLightBrightnessZoneType.DISPLAY -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_display_label
                AmbLightBrightnessZoneType.INTERIOR -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_interior_label
                AmbLightBrightnessZoneType.FRONT -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_front_label
                AmbLightBrightnessZoneType.SILHOUETTE -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_silhouette_label
                AmbLightBrightnessZoneType.FOCUS -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_focus_label
                AmbLightBrightnessZoneType.IMPRESSION -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_impression_label
                AmbLightBrightnessZoneType.EMPHASIS -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_emphasis_label
                AmbLightBrightnessZoneType.LIGHT_BAND -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_light_band_label
                AmbLightBrightnessZoneType.DIRECT -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_direct_label
                AmbLightBrightnessZoneType.INDIRECT -> R.string.mystar_leafpage_ambient_lighting_brightness_zone_indirect_label
            })

    fun setBrightnessForAll(brightnessValue: Int) {
        // This changes the shared items directly and does not call brightnessChangeCallback, so
        // the caller must send the new value itself.
        items.forEach { it.brightnessValue = brightnessValue }
        // Rebinds every row so that each slider shows the new value.
        notifyDataSetChanged()
    }

    inner class BrightnessZoneSliderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        init {
            // The listener is attached once per holder and reads adapterPosition at the time of
            // the event, so it acts on whichever item the holder shows at that moment.
            view.findViewById<MBCompoundSeekBar>(R.id.slider).seekBarChangeListener = object : SimpleOnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only changes from the user are written back, so progress set in code while
                    // binding does not store a value or call the callback again.
                    if (fromUser) {
                        items[adapterPosition].brightnessValue = progress
                        brightnessChangeCallback.invoke(items[adapterPosition])
                    }
                }
            }
        }
    }

}
