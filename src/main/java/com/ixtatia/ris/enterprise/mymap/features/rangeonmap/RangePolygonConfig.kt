/*
 * Defines the two range rings, full and 80 percent, each with its share of the range, fill and
 * line colors and border width, and formats that share as display text.
 */
package com.ixtatia.ris.enterprise.mymap.features.rangeonmap

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.ixtatia.ris.enterprise.mymap.shared.R

enum class RangePolygonConfig(
    val percentage: Float,
    @ColorRes val fillColor: Int,
    @ColorRes val lineColor: Int,
    @DimenRes val lineWidth: Int,
) {
    HUNDRED_PERCENTAGE(1F,
        R.color.electric_range_outer_fill_color,
        R.color.electric_range_outer_line_color,
        R.dimen.electric_range_border_width),

    EIGHTY_PERCENTAGE(0.8F,
        R.color.electric_range_inner_fill_color,
        R.color.electric_range_inner_line_color,
        R.dimen.electric_range_border_width);

    /**
     * Multiplies by 100 and truncates, so 0.8 gives 80; a null context gives an empty string.
     */
    fun getDisplayValue(context: Context?): String {
        return context?.getString(R.string.range_percentage_format, (percentage * HUNDRED).toInt())
            ?: ""
    }

    companion object {
        private const val HUNDRED: Int = 100
    }
}
