/*
 * Lists the two driving modes, each pairing the string and small drawable shown while that mode is
 * active.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R

enum class DrivingModeType(@StringRes val activatedTextRes: Int, @DrawableRes val activatedIconRes: Int) {
    TEENAGE(R.string.mystar_home_teenage_driving_mode_active, R.drawable.ic_driving_mode_teenage_small),
    VALET(R.string.mystar_home_valet_driving_mode_active, R.drawable.ic_driving_mode_valet_small)
}
