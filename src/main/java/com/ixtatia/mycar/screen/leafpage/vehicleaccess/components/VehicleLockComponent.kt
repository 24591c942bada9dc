/*
 * Maps the vehicle lock state to a per-constant value resource, one shared title resource and
 * flags.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import com.ixtatia.mycar.R

enum class VehicleLockComponent(val stringRes: Int = R.string.empty_string): CarComponent<VehicleLockComponent> {
        UNLOCKED (R.string.mycar_leafpage_vehicleaccess_controls_vehiclelock_subtitle_unlocked),
        LOCKED (R.string.mycar_leafpage_vehicleaccess_controls_vehiclelock_subtitle_locked),
        /**
         * INVALID gets the default empty_string resource.
         */
        UNKNOWN (R.string.placeholder_value), INVALID;

        override fun getType(): VehicleLockComponent = this
        override fun getTitleTextRes(): Int = R.string.mycar_leafpage_vehicleaccess_controls_vehiclelock_title
        override fun getValueTextRes(): Int = stringRes
        override fun isNoValue(): Boolean = this == UNKNOWN
        override fun isInvalid(): Boolean = this == INVALID
        /**
         * Only UNLOCKED warns, so LOCKED shows no warning. UNKNOWN and INVALID report through
         * isNoValue and isInvalid instead.
         */
        override fun isWarning(): Boolean = this == UNLOCKED
}
