package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class ParkingBrakeComponent(@StringRes val stringRes: Int = R.string.empty_string)
    : CarComponent<ParkingBrakeComponent> {
    INACTIVE, ACTIVE, UNKNOWN, NO_VALUE, INVALID;

    override fun getType(): ParkingBrakeComponent = this
    override val valueTextRes: Int get() = stringRes
    override fun getTitleTextRes(): Int {
        return R.string.mystar_leafpage_avp_offboard_checks_parkingbrake_label
    }

    /**
     * Unlike the other components, the warning state is the inactive brake.
     */
    override val isWarning: Boolean get() = this == INACTIVE
    /**
     * This is not part of CarComponent, so it is reachable only through this type.
     */
    val isActive: Boolean get() = this == ACTIVE
    override val isInvalid: Boolean get() = this == INVALID
    override val isNoValue: Boolean get() = listOf(UNKNOWN, NO_VALUE).contains(this)
}
