/*
 * Maps the doors' status to display strings and flags. Each constant carries its own value
 * resource, and every constant shares one title resource.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import com.ixtatia.mycar.R

/**
 * Constants built without an argument, here only INVALID, get the default empty_string resource as
 * their value text.
 */
enum class DoorComponent(val stringRes: Int = R.string.empty_string): CarComponent<DoorComponent> {
        ONE_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_oneopened),
        TWO_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_twoopened),
        THREE_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_threeopened),
        ALL_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_allopened),
        CLOSED (R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_closed),
        UNKNOWN (R.string.placeholder_value), INVALID;

        override fun getType(): DoorComponent = this
        override fun getTitleTextRes(): Int = R.string.mycar_leafpage_vehicleaccess_controls_doors_title
        override fun getValueTextRes(): Int = stringRes
        override fun isNoValue(): Boolean = this == UNKNOWN
        override fun isInvalid(): Boolean = this == INVALID
        /**
         * Any count of open doors warns, but CLOSED, UNKNOWN and INVALID do not:
         * TWO_OPEN.isWarning() is true and CLOSED.isWarning() is false.
         */
        override fun isWarning(): Boolean = listOf(ONE_OPEN, TWO_OPEN, THREE_OPEN, ALL_OPEN).contains(this)
}
