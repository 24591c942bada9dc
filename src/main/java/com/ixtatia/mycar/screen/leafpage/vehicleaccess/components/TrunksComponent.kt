/*
 * Maps the trunk state to a value resource and flags. Unlike the other components here, its title
 * resource depends on a mutable flag.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import com.ixtatia.mycar.R

enum class TrunksComponent(val stringRes: Int = R.string.empty_string): CarComponent<TrunksComponent> {
        LOCKED(R.string.mycar_leafpage_vehicleaccess_controls_trunk_subtitle_locked),
        OPEN(R.string.mycar_leafpage_vehicleaccess_controls_trunk_subtitle_opened),
        CLOSED(R.string.mycar_leafpage_vehicleaccess_controls_trunk_subtitle_closed),
        UNKNOWN(R.string.placeholder_value),
        INVALID;

        /**
         * Enum constants are singletons, so setting this flag changes it for every user of that
         * constant. It starts false and must be set before getTitleTextRes is called to get the
         * vclass title.
         */
        internal var isVehicleVClass: Boolean = false

        override fun getType(): TrunksComponent = this
        /**
         * Reads isVehicleVClass at call time, so two calls on the same constant can return
         * different titles.
         */
        override fun getTitleTextRes(): Int {
            return if (isVehicleVClass) {
                R.string.mycar_leafpage_vehicleaccess_controls_trunk__vclass_title
            } else {
                R.string.mycar_leafpage_vehicleaccess_controls_trunk_title
            }
        }

        override fun getValueTextRes(): Int = stringRes
        override fun isNoValue(): Boolean = this == UNKNOWN
        override fun isInvalid(): Boolean = this == INVALID
        /**
         * Only OPEN warns; LOCKED and CLOSED do not.
         */
        override fun isWarning(): Boolean = this == OPEN
}
