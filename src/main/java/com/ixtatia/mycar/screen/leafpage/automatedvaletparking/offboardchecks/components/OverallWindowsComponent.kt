/*
 * Maps overall window states to check-row flags: OPEN, COMPLETELY_OPEN, AIRING and RUNNING are
 * warnings, NO_VALUE means no value, and INVALID is invalid.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class OverallWindowsComponent(@StringRes val stringRes: Int = R.string.empty_string) :
        CarComponent<OverallWindowsComponent> {
    OPEN, CLOSED, COMPLETELY_OPEN, AIRING, RUNNING, NO_VALUE, UNKNOWN, INVALID;

    override fun getType(): OverallWindowsComponent = this
    override fun getTitleTextRes(): Int {
        return R.string.mystar_leafpage_avp_offboard_checks_windows_label
    }

    override fun getValueTextRes(): Int = stringRes
    override fun isWarning(): Boolean = listOf(OPEN, COMPLETELY_OPEN, AIRING, RUNNING).contains(this)
    override fun isInvalid(): Boolean = this == INVALID
    /**
     * Only NO_VALUE counts here, so CLOSED and UNKNOWN both give false for all three flags.
     */
    override fun isNoValue(): Boolean = this == NO_VALUE
}
