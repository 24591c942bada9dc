/*
 * Maps the rooftop's lock and position state to a per-constant value resource, one shared title
 * resource and flags.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import com.ixtatia.mycar.R

enum class RooftopComponent(val stringRes: Int = R.string.empty_string): CarComponent<RooftopComponent> {
        UNLOCKED(R.string.mycar_leafpage_vehicleaccess_controls_rooftop_unlocked_label),
        OPEN_LOCKED(R.string.mycar_leafpage_vehicleaccess_controls_rooftop_openlocked_label),
        CLOSE_LOCKED(R.string.mycar_leafpage_vehicleaccess_controls_rooftop_closelocked_label),
        /**
         * INVALID, built with no argument, takes the default empty_string resource.
         */
        UNKNOWN(R.string.placeholder_value), INVALID;

        override fun getType(): RooftopComponent = this
        override fun getTitleTextRes(): Int = R.string.mycar_leafpage_vehicleaccess_controls_rooftop_title
        override fun getValueTextRes(): Int = stringRes
        override fun isNoValue(): Boolean = this == UNKNOWN
        override fun isInvalid(): Boolean = this == INVALID
        /**
         * Warns for UNLOCKED and OPEN_LOCKED. CLOSE_LOCKED is the only known state without a
         * warning, and UNKNOWN and INVALID never warn.
         */
        override fun isWarning(): Boolean =
            listOf(RooftopComponent.UNLOCKED, RooftopComponent.OPEN_LOCKED).contains(this)
}
