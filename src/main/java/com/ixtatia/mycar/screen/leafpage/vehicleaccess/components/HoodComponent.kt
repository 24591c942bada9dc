/*
 * Maps the engine hood state to a per-constant value resource, one shared title resource and
 * flags.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import com.ixtatia.mycar.R

enum class HoodComponent(val stringRes: Int = R.string.empty_string): CarComponent<HoodComponent> {
        OPEN (R.string.mycar_leafpage_vehicleaccess_controls_enginehood_subtitle_opened),
        CLOSED (R.string.mycar_leafpage_vehicleaccess_controls_enginehood_subtitle_closed),
        /**
         * UNKNOWN shows the placeholder_value resource; INVALID falls back to the default
         * empty_string.
         */
        UNKNOWN (R.string.placeholder_value), INVALID;

        override fun getType(): HoodComponent = this
        override fun getTitleTextRes(): Int = R.string.mycar_leafpage_vehicleaccess_controls_hood_title
        override fun getValueTextRes(): Int = stringRes
        override fun isNoValue(): Boolean = this == UNKNOWN
        override fun isInvalid(): Boolean = this == INVALID
        /**
         * Only OPEN warns, and at most one of the three flags is true for any constant.
         */
        override fun isWarning(): Boolean = this == OPEN
}
