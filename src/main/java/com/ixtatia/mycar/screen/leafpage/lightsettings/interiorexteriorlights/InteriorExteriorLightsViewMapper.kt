package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper

/**
 * viewmapper for [InteriorExteriorLightsViewModel]
 */
class InteriorExteriorLightsViewMapper(context: Context) : BaseRcpViewMapper(context) {

    /**
     * returns the label when the slider is minimum
     */
    fun mapToMinLabel(): String {
        // The same text is used whatever the slider range is.
        return context.getString(R.string.mystar_leafpage_one_interaction_button_off)
    }

    /**
     * returns the label when the slider is dragged towards maximum
     */
    fun mapToMaxLabel(value: Int): String {
        // No separator is added. A value of 30 gives "30" followed directly by the format_second
        // string.
        return "$value${context.getString(R.string.format_second)}"
    }

    /**
     * returns the label for duo option switch
     */
    fun mapToDuoOptionLabel(value: Int): String {
        // The value is formatted with the default locale.
        return String.format(
            context.getString(R.string.mystar_leafpage_lights_settings_switch_value_label),
            value
        )
    }

}
