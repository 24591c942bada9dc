/*
 * Maps the windows' state to a per-constant value resource, one shared title resource and flags.
 * The states count windows that are open or moving, and also cover airing, a flip-open state and
 * closed.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import com.ixtatia.mycar.R

/**
 * Each constant passes its own string resource except INVALID, which falls back to the default
 * empty_string.
 */
enum class WindowsComponent(val stringRes: Int = R.string.empty_string): CarComponent<WindowsComponent> {
        ONE_MOVING (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_onemoving),
        TWO_MOVING (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_twomoving),
        THREE_MOVING (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_threemoving),
        ALL_MOVING (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_allmoving),
        ONE_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_oneopened),
        TWO_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_twoopened),
        THREE_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_threeopened),
        FLIP_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_windows_tailgate_open),
        ALL_OPEN (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_allopened),
        ALL_AIRING (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_allairing),
        CLOSED (R.string.mycar_leafpage_vehicleaccess_controls_windows_subtitle_closed),
        UNKNOWN (R.string.placeholder_value), INVALID;

        /**
         * Returns the constant itself, which satisfies the self-typed CarComponent parameter.
         */
        override fun getType(): WindowsComponent = this
        override fun getTitleTextRes(): Int = R.string.mycar_leafpage_vehicleaccess_controls_windows_title
        override fun getValueTextRes(): Int = stringRes
        override fun isNoValue(): Boolean = this == UNKNOWN
        override fun isInvalid(): Boolean = this == INVALID
        /**
         * Ten of the eleven known states warn: every open, moving and airing state, plus
         * FLIP_OPEN. CLOSED is the only known state without a warning, and UNKNOWN and INVALID
         * never warn. For example, ALL_AIRING.isWarning() is true and CLOSED.isWarning() is false.
         */
        override fun isWarning(): Boolean = listOf(ONE_OPEN, TWO_OPEN, THREE_OPEN, ALL_OPEN, ALL_AIRING,
            ONE_MOVING, TWO_MOVING, THREE_MOVING, ALL_MOVING, FLIP_OPEN).contains(this)
}
