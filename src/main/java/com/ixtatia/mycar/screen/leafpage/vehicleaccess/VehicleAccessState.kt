/*
 * Combines the access states of the car's parts (lock, sunroof, rooftop, windows, doors, hood,
 * trunks), plus the parking brake and ignition, into one immutable snapshot. That snapshot is
 * reduced to a single Status that carries long and short text resources. The status getter ranks
 * the conditions by priority, isWarning joins the part warnings with that status, and isInvalid
 * checks whether all listed parts report invalid. Nothing is cached: each call recomputes its
 * answer from the fields.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent

data class VehicleAccessState (
    val vehicleLockComponent: CarComponent<VehicleLockComponent>,
    val sunroofComponent: CarComponent<SunroofComponent>,
    val rooftopComponent: CarComponent<RooftopComponent>,
    val windowsComponent: CarComponent<WindowsComponent>,
    val doorComponent: CarComponent<DoorComponent>,
    val hoodComponent: CarComponent<HoodComponent>,
    val trunksComponent: CarComponent<TrunksComponent>,
    val parkingBrakeComponent: ParkingBrakeComponent,
    val ignitionComponent: IgnitionComponent
) {
    /**
     * Each entry carries two string resource ids: a longer status-line text and a shorter label.
     */
    enum class Status(
        val longTextStringRes: Int,
        val shortTextStringRes: Int
    ) {

        LOCKED(

            R.string.mycar_leafpage_vehicleaccess_statusline_closed_and_locked_title,
            R.string.mycar_home_widget_vehicleaccess_locked_label
        ),
        UNLOCKED(
            R.string.mycar_leafpage_vehicleaccess_statusline_vehicle_unlocked_title,
            R.string.mycar_home_widget_vehicleaccess_unlocked_label
        ),
        OPEN(
            R.string.mycar_leafpage_vehicleaccess_statusline_vehicle_opened_title,
            R.string.mycar_home_widget_vehicleaccess_open_label
        ),
        PARKING_BRAKE_RELEASED(
            R.string.mycar_leafpage_vehicleaccess_statusline_parkingbrake_released_title,
            R.string.mystar_home_widget_vehicleaccess_parkingbrake_released_label
        ),
        NO_VALUE(
            R.string.mycar_leafpage_vehicleaccess_statusline_no_value,
            R.string.mystar_home_widget_vehicleaccess_unavailable_label
        )
    }

    val status: Status
        get() {

            // This list is used only for the missing-data check, so the lock counts here, unlike
            // in the OPEN check below.
            val components = listOf(
                vehicleLockComponent,
                sunroofComponent,
                rooftopComponent,
                windowsComponent,
                doorComponent,
                hoodComponent,
                trunksComponent
            )

            val anyNoValue = components.any { it.isNoValue() }

            // The branch order sets the priority: missing data, then an open part, then unlocked,
            // then a released brake, then locked. For example, a door warning with the lock
            // UNLOCKED gives OPEN, because that branch is tested first.
            return when {
                anyNoValue -> Status.NO_VALUE
                // The lock component is left out here, so a lock warning alone never yields OPEN.
                listOf(
                    sunroofComponent,
                    rooftopComponent,
                    windowsComponent,
                    doorComponent,
                    hoodComponent,
                    trunksComponent
                ).any { it.isWarning() } -> Status.OPEN
                (vehicleLockComponent.getType() == VehicleLockComponent.UNLOCKED
                    || rooftopComponent.getType() == RooftopComponent.UNLOCKED) ->
                    Status.UNLOCKED
                isParkingBrakeWarning() -> Status.PARKING_BRAKE_RELEASED
                // This branch is reached only when nothing above matched, so a lock type other
                // than LOCKED falls through to NO_VALUE.
                vehicleLockComponent.getType() == VehicleLockComponent.LOCKED -> Status.LOCKED
                else -> Status.NO_VALUE
            }
        }

    fun isWarning(): Boolean {
        val components = listOf(
            vehicleLockComponent,
            sunroofComponent,
            rooftopComponent,
            windowsComponent,
            doorComponent,
            hoodComponent,
            trunksComponent
        )
        // A NO_VALUE status counts as a warning, so a car with missing data, or one that matches
        // no status branch, is flagged even when no part warns.
        return components.any { it.isWarning() } || isParkingBrakeWarning() || status == Status.NO_VALUE
    }

    /**
     * The hood is not in this list, and the result is true only if all six listed parts report
     * invalid; one valid part makes the whole state valid.
     */
    fun isInvalid(): Boolean {
            val components = listOf(
                vehicleLockComponent,
                sunroofComponent,
                rooftopComponent,
                windowsComponent,
                doorComponent,
                trunksComponent
            )
            return components.all{ it.isInvalid() }
    }

    /**
     * A brake warning counts only while the ignition type is LOCK or OFF; with any other ignition
     * type, both status and isWarning ignore it.
     */
    private fun isParkingBrakeWarning(): Boolean {
        return parkingBrakeComponent.isWarning() &&
                (ignitionComponent.getType() == IgnitionComponent.LOCK
                    || ignitionComponent.getType() == IgnitionComponent.OFF)
    }
}
