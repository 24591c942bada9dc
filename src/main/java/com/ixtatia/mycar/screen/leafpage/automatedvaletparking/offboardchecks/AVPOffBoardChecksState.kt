/*
 * Holds the latest state of ten vehicle components checked before an automated valet parking
 * drop-off and derives one overall Status from them. The status getter drops invalid components,
 * then tests the rest in a fixed order: a missing value comes first, then a warning. If neither is
 * found, the result is LOCKED. Each Status carries the string resource for its long text, which a
 * caller can resolve through AVPOffBoardChecksViewMapper.getString.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.TirePressureComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent

data class AVPOffBoardChecksState(
    val vehicleLockComponent: CarComponent<VehicleLockComponent>,
    val sunroofComponent: CarComponent<SunroofComponent>,
    val rooftopComponent: CarComponent<RooftopComponent>,
    val windowsComponent: CarComponent<OverallWindowsComponent>,
    val doorComponent: CarComponent<OverallDoorsComponent>,
    val hoodComponent: CarComponent<HoodComponent>,
    val trunksComponent: CarComponent<TrunksComponent>,
    val ignitionComponent: CarComponent<IgnitionComponent>,
    val parkingBrakeComponent: CarComponent<ParkingBrakeComponent>,
    val tirePressureComponent: CarComponent<TirePressureComponent>
) {

    // Invalid components are ignored when deriving the overall status
    val status: Status
        get() = componentList().filter { !it.isInvalid() }
            .let { components ->
                when {
                    // Order matters here, because a missing value outranks a warning. One
                    // component with no value and another with a warning yield NO_VALUE, not OPEN.
                    components.any { it.isNoValue() } -> Status.NO_VALUE
                    components.any { it.isWarning() } -> Status.OPEN
                    // Reached when no remaining component lacks a value or warns. If every
                    // component is invalid, the filtered list is empty, none returns true, and the
                    // status is LOCKED.
                    components.none { it.isWarning() } -> Status.LOCKED
                    else -> Status.NO_VALUE
                }
            }

    /**
     * Only components listed here affect status. A new constructor property is ignored by the
     * overall status until it is added to this list.
     */
    private fun componentList(): List<CarComponent<*>> = listOf(
        vehicleLockComponent,
        sunroofComponent,
        rooftopComponent,
        windowsComponent,
        doorComponent,
        hoodComponent,
        trunksComponent,
        ignitionComponent,
        parkingBrakeComponent,
        tirePressureComponent
    )

    /**
     * OPEN and NO_VALUE point at the same string resource, so their long text is identical. Only
     * LOCKED has its own text.
     */
    enum class Status(@StringRes val longTextStringRes: Int) {
        LOCKED(R.string.mystar_avp_leaf_ready_for_dropOff_status_line_title),
        OPEN(R.string.mystar_leafpage_avp_offboard_checks_precondtion_status_title),
        NO_VALUE(R.string.mystar_leafpage_avp_offboard_checks_precondtion_status_title)
    }
}
