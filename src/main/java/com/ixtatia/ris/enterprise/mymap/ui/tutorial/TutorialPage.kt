/*
 * Pairs each tutorial step's title string with its illustration. The order of the view model's
 * list decides which page each entry lands on.
 */
package com.ixtatia.ris.enterprise.mymap.ui.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.geofencing.R

enum class TutorialPage(@StringRes val titleRes: Int, @DrawableRes val imageRes: Int) {
    ONE(R.string.mystar_geofencing_tutorial_step0_text, R.drawable.geofence_tut_1),
    TWO(R.string.mystar_geofencing_tutorial_step2_text, R.drawable.geofence_tut_2)
}
