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

    override val valueTextRes: Int get() = stringRes
    /**
     * Every level above NO_WARNING warns. UNKNOWN counts as no value and INVALID as invalid.
     */
    override val isWarning: Boolean
        get() = listOf(SOFT_WARNING, LOW_PRESSURE, DEFLATION).contains(this)
    override val isInvalid: Boolean get() = this == INVALID
    override val isNoValue: Boolean get() = this == UNKNOWN
}
