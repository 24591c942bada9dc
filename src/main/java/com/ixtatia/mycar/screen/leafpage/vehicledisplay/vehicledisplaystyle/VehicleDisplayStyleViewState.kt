/*
 * Holds the drawable of the selected vehicle display style; the property stays mutable after
 * construction.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import android.graphics.drawable.Drawable

data class VehicleDisplayStyleViewState(
    var selectedDisplayStyleDrawable: Drawable?
)
