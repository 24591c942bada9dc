/*
 * Maps tire pressure states to check-row flags: SOFT_WARNING, LOW_PRESSURE and DEFLATION are
 * warnings, UNKNOWN means no value, and INVALID is invalid, while NO_WARNING matches none.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent

enum class TirePressureComponent(@StringRes val stringRes: Int = R.string.empty_string) :
        CarComponent<TirePressureComponent> {
    NO_WARNING, SOFT_WARNING, LOW_PRESSURE, DEFLATION, UNKNOWN, INVALID;

    override fun getType(): TirePressureComponent = this

    override fun getTitleTextRes(): Int {
        return R.string.mystar_leafpage_avp_offboard_checks_tirepressure_label
    }

    override fun getValueTextRes(): Int = stringRes
    /**
     * A soft warning gets the same flag as deflation, because the three states are not ranked
     * against each other.
     */
    override fun isWarning(): Boolean = listOf(SOFT_WARNING, LOW_PRESSURE, DEFLATION).contains(this)
    override fun isInvalid(): Boolean = this == INVALID
    override fun isNoValue(): Boolean = this == UNKNOWN
}
