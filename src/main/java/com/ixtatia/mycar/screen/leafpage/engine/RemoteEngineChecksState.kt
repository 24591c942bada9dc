/*
 * Gathers the ten component states checked before a remote engine start and reduces them to one
 * Status. getStatus reads the components through componentList, drops the invalid ones, and checks
 * the rest in a fixed order, so a missing value outranks a warning. Components in the list are
 * handled only through isInvalid, isNoValue and isWarning.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineSunroofComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.StarterBatteryComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.TankComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent

/**
 * State of the vehicle components checked before starting the engine.
 * The overall [Status] is derived from the states of the components.
 */
data class RemoteEngineChecksState(
    val vehicleLockComponent: CarComponent<VehicleLockComponent>,
    val remoteEngineSunroofComponent: CarComponent<RemoteEngineSunroofComponent>,
    val rooftopComponent: CarComponent<RooftopComponent>,
    val overallWindowsComponent: CarComponent<OverallWindowsComponent>,
    val overallDoorsComponent: CarComponent<OverallDoorsComponent>,
    val hoodComponent: CarComponent<HoodComponent>,
    val trunksComponent: CarComponent<TrunksComponent>,
    val tankComponent: CarComponent<TankComponent>,
    val starterBatteryComponent: CarComponent<StarterBatteryComponent>,
    val ignitionComponent: CarComponent<IgnitionComponent>
) {
    /**
     * Invalid components are ignored.
     * [Status.NO_VALUE] is returned when any component has no value,
     * [Status.BLOCKED] when any component shows a warning,
     * else [Status.START_ENGINE].
     */
    fun getStatus(): Status {
        // The first matching branch wins, so with one valid component lacking a value and another
        // warning, the result is NO_VALUE, not BLOCKED.
        return when {
            // If every component is invalid, the filtered list is empty, any returns false in each
            // branch, and the result falls through to START_ENGINE.
            this.componentList.filter { !it.isInvalid() }.any { it.isNoValue() } -> Status.NO_VALUE
            // Reached only when every valid component has a value, so BLOCKED always means a
            // warning on a component that reports real data.
            this.componentList.filter { !it.isInvalid() }.any { it.isWarning() } -> Status.BLOCKED
            this.componentList.filter { !it.isInvalid() }.any { it.isWarning() } -> Status.NO_VALUE
            else -> Status.START_ENGINE
        }
    }

    /**
     * The getter builds a new list on each access, and getStatus filters it once per branch it
     * evaluates.
     */
    private val componentList: List<CarComponent<*>>
        get() = listOf<CarComponent<*>>(
            this.vehicleLockComponent,
            this.remoteEngineSunroofComponent,
            this.rooftopComponent,
            this.overallWindowsComponent,
            this.overallDoorsComponent,
            this.hoodComponent,
            this.trunksComponent,
            this.tankComponent,
            this.starterBatteryComponent,
            this.ignitionComponent
        )

    /**
     * Apart from the all-invalid case, START_ENGINE means every valid component has a value and
     * none shows a warning.
     */
    enum class Status {
        START_ENGINE, BLOCKED, NO_VALUE
    }
}
