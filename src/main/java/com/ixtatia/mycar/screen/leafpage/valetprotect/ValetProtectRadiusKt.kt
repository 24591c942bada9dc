/*
 * Maps each radius size to its radio button id, the reverse of
 * ValetProtectRadius.from(radioButtonId), with no fallback branch needed.
 */
@file:JvmName("ValetProtectRadiusKt")

package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.ris.mercedesme.kr.android.R

fun ValetProtectRadius.toRadioButtonId(): Int = when (this) {
    ValetProtectRadius.SMALL  -> R.id.radio_radius_first
    ValetProtectRadius.MEDIUM -> R.id.radio_radius_second
    ValetProtectRadius.LARGE  -> R.id.radio_radius_third
}
