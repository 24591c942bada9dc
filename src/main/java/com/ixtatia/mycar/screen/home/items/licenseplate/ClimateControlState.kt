/*
 * Climate states shown in the icon bar, each holding a string resource ID used as its
 * accessibility description.
 */
package com.ixtatia.mycar.screen.home.items.licenseplate

import com.ixtatia.mycar.R

enum class ClimateControlState(val contentDescription: Int) {
    AUXILIARY_HEAT(R.string.mycar_home_vehicle_status_auxiliary_heating_on_accessibility),
    PRE_CONDITIONING(R.string.mycar_home_vehicle_status_preconditioning_accessibility)
}
