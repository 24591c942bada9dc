/*
 * Maps parking brake states to check-row flags, where a brake that is not engaged is the warning
 * case: INACTIVE warns, UNKNOWN and NO_VALUE mean no value, and INVALID is invalid.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class ParkingBrakeComponent(@StringRes val stringRes: Int = R.string.empty_string)
    : CarComponent<ParkingBrakeComponent> {
    INACTIVE, ACTIVE, UNKNOWN, NO_VALUE, INVALID;

    override fun getType(): ParkingBrakeComponent = this
    override fun getValueTextRes(): Int = stringRes
    override fun getTitleTextRes(): Int {
        return R.string.mystar_leafpage_avp_offboard_checks_parkingbrake_label
    }

    override fun isWarning(): Boolean = this == INACTIVE
    /**
     * This is a plain property rather than an override. It is true only for ACTIVE, so the
     * no-value and invalid states also read as not active.
     */
    val isActive: Boolean get() = this == ACTIVE
    override fun isInvalid(): Boolean = this == INVALID
    override fun isNoValue(): Boolean = listOf(UNKNOWN, NO_VALUE).contains(this)
}
