/*
 * Maps overall door states to check-row flags: OPEN and NOT_EXISTING are warnings, UNKNOWN means
 * no value, and INVALID is invalid, while CLOSED matches none of these.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class OverallDoorsComponent(@StringRes val stringRes: Int = R.string.empty_string) :
        CarComponent<OverallDoorsComponent> {

    OPEN, CLOSED, NOT_EXISTING, UNKNOWN, INVALID;

    override fun getType(): OverallDoorsComponent = this
    /**
     * All five constants return this one doors label.
     */
    override fun getTitleTextRes(): Int {
        return R.string.mystar_leafpage_avp_offboard_checks_doors_label
    }

    override fun getValueTextRes(): Int = stringRes
    override fun isWarning(): Boolean = listOf(OPEN, NOT_EXISTING).contains(this)
    override fun isInvalid(): Boolean = this == INVALID
    override fun isNoValue(): Boolean = this == UNKNOWN
}
