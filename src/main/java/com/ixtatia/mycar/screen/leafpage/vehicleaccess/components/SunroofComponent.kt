/*
 * Maps the sunroof state to a per-constant value resource, one shared title resource and flags.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import com.ixtatia.mycar.R

enum class SunroofComponent(val stringRes: Int = R.string.empty_string): CarComponent<SunroofComponent> {
        OPEN (R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_opened),
        VENTILATE (R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_ventilation),
        CLOSED (R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_closed),
        RUNNING (R.string.mycar_leafpage_vehicleaccess_controls_sunroof_subtitle_running),
        /**
         * UNKNOWN uses placeholder_value; INVALID, built with no argument, uses the default
         * empty_string.
         */
        UNKNOWN (R.string.placeholder_value), INVALID;

        override fun getType(): SunroofComponent = this
        override fun getTitleTextRes(): Int = R.string.mycar_leafpage_vehicleaccess_controls_sunroof_title
        override fun getValueTextRes(): Int = stringRes
        override fun isNoValue(): Boolean = this == UNKNOWN
        override fun isInvalid(): Boolean = this == INVALID
        /**
         * Every known state except CLOSED warns, including RUNNING, so a roof that is still moving
         * is flagged like an open one.
         */
        override fun isWarning(): Boolean = listOf(OPEN, VENTILATE, RUNNING).contains(this)
}
