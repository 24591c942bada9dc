/*
 * Maps each roller blind state, open or closed, to two drawables: a plain icon and an interactive
 * variant, presumably used where the blind can be tapped.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R

enum class SunroofRollerBlindState(@DrawableRes val drawableRes: Int, @DrawableRes val drawableInteractiveRes: Int) {
    OPEN(R.drawable.ic_sunroof_rollerblind_open, R.drawable.ic_sunroof_rollerblind_open_interactive),
    CLOSED(R.drawable.ic_sunroof_rollerblind_closed, R.drawable.ic_sunroof_rollerblind_closed_interactive)
}
