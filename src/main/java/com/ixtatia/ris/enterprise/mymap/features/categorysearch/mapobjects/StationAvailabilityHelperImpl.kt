/*
 * Supplies the default station marker: a fixed layout, no per-view setup, tint mode off, and
 * availability shown as a grey, green or red drawable with an available-of-total text.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import android.content.Context
import android.view.View

import com.ixtatia.ris.enterprise.mymap.shared.R

class StationAvailabilityHelperImpl : StationAvailabilityHelper {

    override fun getStationMarkerLayout(): Int {
        return R.layout.item_chargingstation_marker
    }

    override fun initHelper(chargingPoint: StationIconData, layoutView: View) {}

    override fun getAvailabilityColor(chargingPoint: StationIconData): Int {
        throw NotImplementedError("not in use, because of tint mode")
    }

    /**
     * Unknown takes priority over the counts; otherwise any positive amountAvailable gives green,
     * and zero or less gives red.
     */
    override fun getAvailabilityColorIconRes(chargingPoint: StationIconData): Int {
        return when {
            chargingPoint.isUnknown -> R.drawable.ic_emsp_grey
            chargingPoint.amountAvailable > 0 -> R.drawable.ic_emsp_green
            else -> R.drawable.ic_emsp_red
        }
    }

    /**
     * The shared format receives the available count, then the total: for example 3 and 8, or "?"
     * and 8 when unknown. getAvailableChargingStationsString returns Any so either value fits the
     * same slot.
     */
    override fun getAvailabilityText(chargingPoint: StationIconData, context: Context): String {
        return String.format(
            StationsBitmapCreator.getChargingAvailabilityFormat(context),
            getAvailableChargingStationsString(chargingPoint),
            chargingPoint.amountTotal
        )
    }

    override fun isTintModeEnabled(): Boolean {
        return false
    }

    private fun getAvailableChargingStationsString(chargingPoint: StationIconData): Any {
        return if (chargingPoint.isUnknown) "?" else chargingPoint.amountAvailable
    }
}
