/*
 * Three fixed valet protect radius sizes, each with a kilometre and a mile distance, that convert
 * to and from a distance in a unit or a radio button id.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.ris.mercedesme.kr.android.R

enum class ValetProtectRadius(val radiusInKm: Double,
                              val radiusInMi: Double) {

    SMALL(
            1.0,
            0.5
    ),
    MEDIUM(
            1.5,
            1.0
    ),
    LARGE(
            5.0,
            3.0
    );

    /**
     * Only MI picks the mile value; any other unit gets the kilometre value.
     */
    fun getRadius(unit: DistanceUnit): Double = if (DistanceUnit.MI == unit) radiusInMi else radiusInKm

    companion object {
        // Returns null when no radius matches the value exactly in the given unit.
        fun from(value: Double?, unit: DistanceUnit): ValetProtectRadius? {
            return values().find {
                // Here only KM picks kilometres, so from(1.0, MI) finds MEDIUM while from(1.0, KM)
                // finds SMALL.
                val radius = if (unit == DistanceUnit.KM) it.radiusInKm else it.radiusInMi
                return@find radius == value
            }
        }

        /**
         * Any id other than the three radio buttons maps to SMALL instead of failing.
         */
        fun from(radioButtonId: Int): ValetProtectRadius = when (radioButtonId) {
            R.id.radio_radius_first  -> SMALL
            R.id.radio_radius_second -> MEDIUM
            R.id.radio_radius_third  -> LARGE
            else                     -> SMALL
        }
    }
}
