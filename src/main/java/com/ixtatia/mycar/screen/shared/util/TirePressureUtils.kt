/*
 * Builds a tire pressure summary from a vehicle status. getTirePressureStatus clears the object's
 * shared fields, then fills them by monitoring mode: flat-runner mode sets the flat-runner state,
 * and pressure-monitoring mode sets the sensor state and the SRDK state. It then derives an
 * overall status from those fields and adds the latest tire pressure update time. The private fill
 * methods and getOverallTireStatus pass data to each other only through these fields, so the fill
 * step must run before the overall status is computed.
 */
package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbcarkit.business.model.vehicle.SensorState
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbcarkit.business.model.vehicle.TireSrdkState
import com.ixtatia.mbcarkit.business.model.vehicle.Tires
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureFlatRunnerState
import com.ixtatia.mycar.screen.shared.featurevisibility.VehiclePropertyUtils
import com.ixtatia.mycar.shared.extension.getLatestTirePressureUpdateTime
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

object TirePressureUtils {

    /**
     * These fields live on the singleton, so their values stay between calls; each
     * getTirePressureStatus call reads only what its own fill step wrote.
     */
    private var isWarning = false
    private var prwState: TirePressureFlatRunnerState? = null
    private var tireSrdkState: TireSrdkState? = null
    private var sensorState: SensorState? = null
    private var lastMeasurementTime: Long? = null

    /**
     * Inspects the given properties and returns whether there is to warn about a reduced tire pressure and if this is
     * the case, with which prwState & warningLevel.
     */
    fun getTirePressureStatus(
        status: VehicleStatus,
        tirePressureMonitoringState: TirePressureMonitoringState
    ): TirePressureStatus {
        // This reset is needed because the fields outlive a call; without it a warning or state
        // from the previous vehicle status would leak into this result.
        isWarning = false
        prwState = null
        tireSrdkState = null
        sensorState = null
        lastMeasurementTime = null

        // NO_TIRE_PRESSURE and unlisted modes leave every field reset, so the overall status then
        // rests only on whether tire pressures are valid.
        when (tirePressureMonitoringState) {
            TirePressureMonitoringState.FLAT_RUNNER -> fillFlatRunnerStatus(status)
            TirePressureMonitoringState.TIRE_PRESSURE_MONITORING -> fillTirePressureMonitoringStatus(status)
            TirePressureMonitoringState.NO_TIRE_PRESSURE -> MBLoggerKit.i("No tire pressure monitoring available")
            else -> {
                // Nothing to do -> all internal states are invalid
            }
        }

        // The update time is read for every monitoring mode, including those that set no state.
        lastMeasurementTime = status.getLatestTirePressureUpdateTime()

        return TirePressureStatus(
            isWarning, prwState, sensorState, tireSrdkState,
            getOverallTireStatus(status), lastMeasurementTime
        )
    }

    /**
     * Maps the attribute to a [VehicleProperty]: valid values become [VehicleProperty.ValidNoUnit] for unitless
     * attributes and [VehicleProperty.ValidWithUnit] otherwise.
     */
    private inline fun <T, reified U : Enum<*>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
        // Reified U lets the unit class be checked at runtime. For example, a valid attribute with
        // a value but a null unit, and U not NoUnit, yields Invalid.
        return if (isValid()) {
            if (value != null && U::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value!!)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value!!, unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
    }

    private fun fillFlatRunnerStatus(vehicleStatus: VehicleStatus) {
        val vehicleProperty = vehicleStatus.warnings.tireLevelPrw.toVehicleProperty()
        if (vehicleProperty is VehicleProperty.ValidNoUnit) {
            val imsTireLevelPrwState = vehicleProperty.value
            // The mapping is by ordinal, so the warning enum's third entry picks
            // TirePressureFlatRunnerState's third entry; the two enums must match in order and
            // size.
            prwState = TirePressureFlatRunnerState.values()[imsTireLevelPrwState.ordinal]
            isWarning = prwState != TirePressureFlatRunnerState.NO_WARNING
        } else {
            prwState = null
            isWarning = false
        }
    }

    private fun fillTirePressureMonitoringStatus(vehicleStatus: VehicleStatus) {
        val vehicleProperty = vehicleStatus.tires.sensorAvailable.toVehicleProperty()
        if (vehicleProperty is VehicleProperty.ValidNoUnit) {
            sensorState = vehicleProperty.value
            when (vehicleProperty.value) {
                SensorState.ALL_AVAILABLE -> fillSrdkState(vehicleStatus)
                else -> {
                    // Every other sensor state warns except UNKNOWN; for example ALL_MISSING sets
                    // isWarning to true, while UNKNOWN leaves it false.
                    isWarning = !listOf(SensorState.ALL_AVAILABLE, SensorState.UNKNOWN).contains(
                        vehicleProperty.value
                    )
                    // The SRDK state is set to NO_WARNING here, but getOverallTireStatus checks
                    // the sensor state first, so the sensor problem decides the overall status.
                    tireSrdkState = TireSrdkState.NO_WARNING
                }
            }
        } else {
            // When sensor availability is not a valid value, the SRDK warning level is still
            // evaluated.
            sensorState = null
            fillSrdkState(vehicleStatus)
        }
    }

    private fun fillSrdkState(vehicleStatus: VehicleStatus) {
        val vehicleProperty = vehicleStatus.tires.warningLevelOverall.toVehicleProperty()
        if (vehicleProperty is VehicleProperty.ValidNoUnit) {
            // For example, LOW_PRESSURE sets isWarning to true; NO_WARNING or UNKNOWN set it to
            // false.
            isWarning = !listOf(TireSrdkState.NO_WARNING, TireSrdkState.UNKNOWN).contains(
                vehicleProperty.value
            )
            tireSrdkState = vehicleProperty.value
        } else {
            // isWarning is left unchanged here, so it keeps the false from the reset.
            tireSrdkState = null
        }
    }

    private fun getOverallTireStatus(vehicleStatus: VehicleStatus): OverallTireStatus {
        // Priority is sensor problems first, then a missing SRDK state, then the SRDK level. For
        // example, ONE_TO_THREE_MISSING with SRDK NO_WARNING yields SENSORS_ONE_TO_THREE_MISSING.
        return if (sensorState != null && sensorState != SensorState.ALL_AVAILABLE)
            when (sensorState) {
                SensorState.ONE_TO_THREE_MISSING -> OverallTireStatus.SENSORS_ONE_TO_THREE_MISSING
                SensorState.ALL_MISSING -> OverallTireStatus.SENSORS_ALL_MISSING
                SensorState.SYSTEM_ERROR -> OverallTireStatus.SENSORS_SYSTEM_ERROR
                SensorState.AUTOLOCATE_ERROR -> OverallTireStatus.SENSORS_AUTOLOCATE_ERROR
                else -> OverallTireStatus.UNKNOWN
            }
        else if (tireSrdkState == null)
            // In flat-runner mode both states are null, so only this branch applies and gives
            // LAST_MEASURED_VALUES or UNKNOWN.
            if (atLeastOneTireValueValid(vehicleStatus.tires)) OverallTireStatus.LAST_MEASURED_VALUES else OverallTireStatus.UNKNOWN
        else
            when (tireSrdkState) {
                TireSrdkState.DEFLATION -> OverallTireStatus.TIRESRDK_DEFLATION
                TireSrdkState.LOW_PRESSURE -> OverallTireStatus.TIRESRDK_LOW_PRESSURE
                TireSrdkState.SOFT_WARNING -> OverallTireStatus.TIRESRDK_SOFT_WARNING
                TireSrdkState.UNKNOWN -> OverallTireStatus.UNKNOWN
                else -> OverallTireStatus.NO_PRESSURE_LOSS
            }
    }

    private fun atLeastOneTireValueValid(tires: Tires): Boolean {
        val vehicleProperties = arrayOf(
            tires.frontLeft.pressureKpa.toVehicleProperty(),
            tires.frontRight.pressureKpa.toVehicleProperty(),
            tires.rearLeft.pressureKpa.toVehicleProperty(),
            tires.rearRight.pressureKpa.toVehicleProperty()
        )
        // The result rests on how getVvrDisplayStatus combines the four pressure properties; only
        // SHOW_VALID_WITH_UNIT counts as true.
        return VehiclePropertyUtils.getVvrDisplayStatus(*vehicleProperties) ==
            VehiclePropertyUtils.VvrDisplayStatus.SHOW_VALID_WITH_UNIT
    }

    /**
     * tireLevelPrwState is only set in flat-runner mode, and sensorState and tireSrdkState only in
     * pressure-monitoring mode; otherwise they are null.
     */
    data class TirePressureStatus(
        val isWarning: Boolean,
        val tireLevelPrwState: TirePressureFlatRunnerState?,
        val sensorState: SensorState?,
        val tireSrdkState: TireSrdkState?,
        val overallTireStatus: OverallTireStatus,
        val updateTimeStamp: Long?
    )

    /**
     * Every entry passes blocking explicitly, so the default is never used; only
     * SENSORS_ALL_MISSING, SENSORS_SYSTEM_ERROR, SENSORS_AUTOLOCATE_ERROR and UNKNOWN are true.
     */
    enum class OverallTireStatus(val blocking: Boolean = false) {
        NO_PRESSURE_LOSS(false),
        SENSORS_ONE_TO_THREE_MISSING(false),
        SENSORS_ALL_MISSING(true),
        SENSORS_SYSTEM_ERROR(true),
        SENSORS_AUTOLOCATE_ERROR(true),
        TIRESRDK_SOFT_WARNING(false),
        TIRESRDK_LOW_PRESSURE(false),
        TIRESRDK_DEFLATION(false),
        LAST_MEASURED_VALUES(false),
        UNKNOWN(true)
    }
}
