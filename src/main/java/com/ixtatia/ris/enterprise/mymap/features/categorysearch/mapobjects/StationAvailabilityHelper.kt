/*
 * Declares what a station marker needs from an availability policy: its layout, a per-view setup
 * hook, availability as a color value or drawable resource, a display text, and a tint mode flag.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import android.content.Context
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

interface StationAvailabilityHelper {
    @LayoutRes
    fun getStationMarkerLayout(): Int
    fun initHelper(chargingPoint: StationIconData, layoutView: View)
    fun getAvailabilityColor(chargingPoint: StationIconData): Int
    @DrawableRes
    fun getAvailabilityColorIconRes(chargingPoint: StationIconData): Int
    fun getAvailabilityText(chargingPoint: StationIconData, context: Context): String
    fun isTintModeEnabled(): Boolean
}
