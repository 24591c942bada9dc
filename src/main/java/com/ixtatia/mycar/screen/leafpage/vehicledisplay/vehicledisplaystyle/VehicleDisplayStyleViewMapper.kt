/*
 * Picks the preview drawable for a chosen display style, using the context held by
 * BaseRcpViewMapper. VehicleDisplayStyleViewModel calls it both for the initial view state and on
 * every new selection.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import android.content.Context
import android.graphics.drawable.Drawable

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType

class VehicleDisplayStyleViewMapper(context: Context) : BaseRcpViewMapper(context) {

    // isRhd is currently not taken into account; only left-hand drive previews are used
    fun getDrawableForSelectedStyle(selectedStyle: DisplayStyleSettingType, isRhd: Boolean): Drawable? {
        // Context.getDrawable may return null, hence the nullable result.
        return context.getDrawable(
            when(selectedStyle) {
                DisplayStyleSettingType.CLASSIC -> {
                    R.drawable.display_style_classic_lh
                }
                // PROGRESSIVE and RESPONSIBLE map to the same preview image.
                DisplayStyleSettingType.PROGRESSIVE,
                DisplayStyleSettingType.RESPONSIBLE -> {
                    R.drawable.display_style_progressive_lh
                }
                DisplayStyleSettingType.SPORT -> {
                    R.drawable.display_style_sport_lh
                }
                DisplayStyleSettingType.SUPER_SPORT -> {
                    R.drawable.display_style_super_sport_lh
                }
            }
        )
    }
}
