/*
 * Converts a dimension resource id into its size in whole pixels through the context's resources.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.Context

class MapViewMapper(private val context: Context) {

    fun getElectricRangeBorderWidth(value: Int): Int {
        return context.resources.getDimensionPixelSize(value)
    }

}
