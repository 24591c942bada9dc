/*
 * Data binding adapters for charging station views. Two adapters map a PlugType to its icon or
 * label resource and do nothing for null. Another picks a speed icon from a charging speed value.
 * The last switches a text field's background and its TextInputLayout hint colors between error
 * and normal styles.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmStatic

object MyChargingStationBindings {

    private const val KILO = 1000
    private const val INVALID_CHARGING_SPEED = -1

    @BindingAdapter("plugTypeIconByType")
    @JvmStatic
    fun plugTypeIconByType(view: ImageView, type: PlugType?) {
        // A null type leaves the image as it was; the else branch passes 0 for any PlugType value
        // not listed here.
        type?.run {
            view.setImageResource(
                when (type) {
                    PlugType.TYPE_1 -> R.drawable.ic_plug_type1
                    PlugType.TYPE_2 -> R.drawable.ic_plug_type2
                    PlugType.TYPE_3 -> R.drawable.ic_plug_type3
                    PlugType.DOMESTIC -> R.drawable.ic_plug_domestic
                    PlugType.CHA_DEMO -> R.drawable.ic_plug_chademo
                    PlugType.CCS -> R.drawable.ic_plug_ccs
                    PlugType.OTHERS -> R.drawable.ic_plug_other
                    else -> 0
                })
        }
    }

    @BindingAdapter("plugTypeTextByType")
    @JvmStatic
    fun plugTypeTextByType(view: TextView, type: PlugType?) {
        // This is the same mapping as the icon adapter, but to string resources, and a null type
        // likewise leaves the text unchanged.
        type?.run {
            view.setText(
                when (type) {
                    PlugType.TYPE_1 -> R.string.mystar_emsp_my_charging_stations_plug_type_1
                    PlugType.TYPE_2 -> R.string.mystar_emsp_my_charging_stations_plug_type_2
                    PlugType.TYPE_3 -> R.string.mystar_emsp_my_charging_stations_plug_type_3
                    PlugType.DOMESTIC -> R.string.mystar_emsp_my_charging_stations_plug_domestic
                    PlugType.CHA_DEMO -> R.string.mystar_emsp_my_charging_stations_plug_chademo
                    PlugType.CCS -> R.string.mystar_emsp_my_charging_stations_plug_ccs
                    PlugType.OTHERS -> R.string.mystar_emsp_my_charging_stations_plug_others
                    else -> 0
                })
        }
    }

    @BindingAdapter("setChargingSpeed")
    @JvmStatic
    fun ImageView.setChargingSpeed(speed: Int?) {
        // Speed is scaled by KILO before matching; null becomes INVALID_CHARGING_SPEED, so it
        // gives -1000 and falls through to mini_0.
        val value = (speed ?: INVALID_CHARGING_SPEED) * KILO
        // The ranges overlap at 50000 and 150000, and when takes the first match: speed 50 gives
        // 50000 and mini_1, speed 100 gives mini_2, and speed 150 gives mini_2.
        setImageResource(
            when (value) {
                in 0..50000 -> R.drawable.ic_chargingstation_mini_1
                in 50000..150000 -> R.drawable.ic_chargingstation_mini_2
                in 150000..Int.MAX_VALUE -> R.drawable.ic_chargingstation_mini_3
                else -> R.drawable.ic_chargingstation_mini_0
            }
        )
    }

    @BindingAdapter("showError")
    @JvmStatic
    fun TextView.showError(showError: Boolean) {
        setBackground(
            ContextCompat.getDrawable(
                context,
                if (showError) R.drawable.input_edit_text_error else R.drawable.input_edit_text_simple
            )
        )
        (parent.parent as? TextInputLayout)?.let { layout ->
            layout.setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        layout.context,
                        if (showError) R.color.mb_edittext_error_color else R.color.mb_edittext_hint_color_unfocused
                    )
                )
            )
            // The focused hint color is the accent color in both states; only the resting hint
            // color follows showError.
            layout.setHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        layout.context,
                        R.color.mb_accent_primary
                    )
                )
            )
        }
        // For a focused view, the drawable state is refreshed so the newly set background picks up
        // the current focused state.
        if (hasFocus()) refreshDrawableState()
    }
}
