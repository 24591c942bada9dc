/*
 * Maps the fuel flap state to a per-constant value resource, one shared title resource and status
 * flags.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import com.ixtatia.mycar.R

enum class FuelFlapComponent(val stringRes: Int = R.string.empty_string): CarComponent<FuelFlapComponent> {
        FLAP_OPEN(R.string.mystar_leafpage_remotekey_softwarnings_fuelflapStatus_cell_subtitle),
        FLAP_CLOSED(R.string.mycar_leafpage_vehicleaccess_controls_doors_subtitle_closed),
        /**
         * INVALID has no argument, so it takes the default empty_string resource.
         */
        UNKNOWN(R.string.placeholder_value), INVALID;

        override fun getType(): FuelFlapComponent = this
        override fun getTitleTextRes(): Int = R.string.mystar_leafpage_remotekey_softwarnings_fuelflapStatus_cell_title
        override fun getValueTextRes(): Int = stringRes
        override fun isNoValue(): Boolean = this == UNKNOWN
        override fun isInvalid(): Boolean = this == INVALID
        /**
         * Only FLAP_OPEN warns; UNKNOWN is reported through isNoValue and INVALID through
         * isInvalid instead.
         */
        override fun isWarning(): Boolean = this == FLAP_OPEN
}
