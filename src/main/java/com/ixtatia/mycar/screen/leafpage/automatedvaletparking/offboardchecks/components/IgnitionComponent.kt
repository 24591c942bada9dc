/*
 * Maps ignition states to check-row flags: ON, ACCESSORY and START are warnings, UNKNOWN and
 * NO_VALUE mean no value, and INVALID is invalid, while LOCK and OFF match none.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class IgnitionComponent(@StringRes val stringRes: Int = R.string.empty_string) :
        CarComponent<IgnitionComponent> {
    LOCK, ON, OFF, UNKNOWN, ACCESSORY, START, NO_VALUE, INVALID;

    override fun getType(): IgnitionComponent = this

    /**
     * Every constant returns the same ignition label, so only the value text and the flags differ.
     */
    override fun getTitleTextRes(): Int {
        return R.string.mystar_leafpage_avp_offboard_checks_ignition_label
    }

    override fun getValueTextRes(): Int = stringRes
    override fun isWarning(): Boolean = listOf(ON, ACCESSORY, START).contains(this)
    override fun isInvalid(): Boolean = this == INVALID
    override fun isNoValue(): Boolean = listOf(UNKNOWN, NO_VALUE).contains(this)
}
