/*
 * Turns each incoming VehicleStatus into LiveData values and one-shot events for a map view.
 * onVehicleStatusUpdate fans the status out to the update helpers, which post position, ignition,
 * VIN/FIN, range and charge values, and then resends the raw status as an event. Position goes
 * through a chain: the error-state attribute is mapped, named error states raise an error event,
 * and other states pass through validity and proximity checks before MovingVehicleData is posted.
 * An error always posts null to vehicleData, and a posted valid position clears any pending error.
 * Values go out through postValue, so they reach observers later on the main thread.
 */
package com.ixtatia.ris.enterprise.mymap.data.remote

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.Location
import com.ixtatia.mbcarkit.business.model.vehicle.RequiredState
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.Tank
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleLocationErrorState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.getDistanceInMeters

class VehicleDataProvider(private var locationProvider: LocationProvider) : VehicleStatusDelegate {

    /**
     * Each error type carries its message resource. Only SERVICE_INACTIVE sets
     * serviceActivationPossible to true.
     */
    enum class VehicleErrorType(
        @StringRes val messageResId: Int,
        val serviceActivationPossible: Boolean = false
    ) {
        UNKNOWN(R.string.mystar_vehicle_position_error_0),
        SERVICE_INACTIVE(R.string.mystar_vehicle_position_error_1, true),
        TRACKING_INACTIVE(R.string.mystar_vehicle_position_error_2),
        PARKED(R.string.mystar_vehicle_position_error_3),
        IGNITION_ON(R.string.mystar_vehicle_position_error_4),
        VEHICLE_TO_FAR(R.string.mystar_vehicle_position_error_5),
    }

    override val vehicleStatusUpdateEvent = MutableLiveEvent<VehicleStatus>()

    //live data object containing coordinates, heading and last update timestamp
    val vehicleData = MutableLiveData<MovingVehicleData>()

    //live data object for fin or vin
    var vinOrFin = MutableLiveData<String>()

    //live data object for electric vehicle range
    val electricRange = MutableLiveData<Int>()

    //live data object for electric level
    val electricLevel = MutableLiveData<VehicleAttribute<Int, RatioUnit>>()

    //live data object for state of charge
    val vehicleStateOfCharge = MutableLiveData<Int>()

    //live data object for maximum state of charge
    val maxSoc = MutableLiveData<VehicleAttribute<Int, RatioUnit>>()

    //vehicle time
    lateinit var vehicleTime: VehicleAttribute<Int, NoUnit>

    //vehicle error event should be shown in UI
    val showVehicleErrorEvent = MutableLiveEvent<VehicleErrorType?>()

    /**
     * Each status update sends the driving flag computed by isDriving here.
     */
    private var onVehicleIgnitionState = MutableLiveEvent<Boolean>()

    /**
     * vehicleTime is assigned before the event is sent, so listeners of vehicleStatusUpdateEvent
     * can read it. Reading it before the first update throws, because it is lateinit.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateVehiclePosition(status.location, status.engine.ignitionState)
        updateIgnitionStatus(status.engine.ignitionState)
        updateFinOrVin(status.finOrVin)
        updateElectricVehicleRange(status.tank)
        updateStateOfCharge(status.vehicle.soc)
        updateMaxSoc(status.zev.maxSoc)
        updateElectricLevel(status.tank.electricLevel)
        vehicleTime = status.vehicle.time
        vehicleStatusUpdateEvent.sendEvent(status)
    }

    private fun updateMaxSoc(vaMaxSoc: VehicleAttribute<Int, RatioUnit>) {
        maxSoc.postValue(vaMaxSoc)
    }

    private fun updateElectricLevel(vaElectricLevel: VehicleAttribute<Int, RatioUnit>) {
        electricLevel.postValue(vaElectricLevel)
    }

    private fun updateIgnitionStatus(currentIgnitionState: VehicleAttribute<IgnitionState, NoUnit>) {
        onVehicleIgnitionState.sendEvent(isDriving(currentIgnitionState))
    }

    /**
     * Relies on the declaration order of IgnitionState: any state declared from ON through START
     * inclusive counts as driving. A null value gives false.
     */
    fun isDriving(vehicleAttribute: VehicleAttribute<IgnitionState, NoUnit>): Boolean {
        vehicleAttribute.value?.let {
            return (it >= IgnitionState.ON && it <= IgnitionState.START)
        }
        return false
    }

    private fun updateVehiclePosition(
        location: Location,
        currentIgnitionState: VehicleAttribute<IgnitionState, NoUnit>
    ) {

        //heading in degree
        val heading = location.heading.value

        //latitude in degree
        val latitude = location.latitude.value

        //longitude in degree
        val longitude = location.longitude.value

        //last update time stamp
        val updatedAt = TimeUtils.LatestUpdate.fromLocation(location)

        // Invalid or absent attributes come back as UNKNOWN, so they end in the UNKNOWN error
        // branch below.
        val locationPositionState = location.positionErrorState.map()

        // Each named location error maps to the VehicleErrorType of the same name. OK and any
        // other state fall through to handlePosition.
        when (locationPositionState) {
            VehicleLocationErrorState.UNKNOWN -> {
                pushSnackBarOnError(VehicleErrorType.UNKNOWN)
            }
            VehicleLocationErrorState.SERVICE_INACTIVE -> {
                pushSnackBarOnError(VehicleErrorType.SERVICE_INACTIVE)
            }
            VehicleLocationErrorState.TRACKING_INACTIVE -> {
                pushSnackBarOnError(VehicleErrorType.TRACKING_INACTIVE)
            }
            VehicleLocationErrorState.PARKED -> {
                pushSnackBarOnError(VehicleErrorType.PARKED)
            }
            VehicleLocationErrorState.IGNITION_ON -> {
                pushSnackBarOnError(VehicleErrorType.IGNITION_ON)
            }
            else -> {
                handlePosition(
                    locationPositionState, latitude, longitude, location,
                    heading, updatedAt, currentIgnitionState
                )
            }
        }
    }

    private fun handlePosition(
        locationPositionState: VehicleLocationErrorState?,
        latitude: Double?,
        longitude: Double?,
        location: Location,
        heading: Double?,
        updatedAt: Long,
        currentIgnitionState: VehicleAttribute<IgnitionState, NoUnit>
    ) {

        // Any state other than OK fails isLocationValid here and is reported as UNKNOWN.
        if (isLocationValid(locationPositionState, latitude, longitude, location)) {
            if (shouldHandlePositionByProximityConditions(location, latitude, longitude)) {
                postValidLocation(heading, latitude, longitude, updatedAt, currentIgnitionState)
            } else {
                pushSnackBarOnError(VehicleErrorType.VEHICLE_TO_FAR)
            }
        } else {
            pushSnackBarOnError(VehicleErrorType.UNKNOWN)
        }
    }

    /**
     * The vehicle-to-user distance is checked only when proximity calculation is required.
     * NOT_REQUIRED accepts the position whatever the distance.
     */
    private fun shouldHandlePositionByProximityConditions(
        location: Location,
        latitude: Double?,
        longitude: Double?
    ): Boolean {
        return (location.proximityCalculationRequired.value == RequiredState.NOT_REQUIRED
                || isProximityBetweenVehicleAndUserValid(latitude, longitude))
    }

    /**
     * Clears the vehicle marker first. The event is sent only when its content differs from the
     * last sent one. For example, PARKED arriving on three updates in a row is sent once.
     */
    private fun pushSnackBarOnError(vehicleErrorType: VehicleErrorType) {
        vehicleData.postValue(null)
        if (showVehicleErrorEvent.value?.peekContent() != vehicleErrorType)
            showVehicleErrorEvent.sendEvent(vehicleErrorType)
    }

    private fun isLocationValid(
        locationPositionState: VehicleLocationErrorState?,
        latitude: Double?,
        longitude: Double?,
        location: Location
    ): Boolean {
        // Also rejects an UNKNOWN proximity requirement, so the proximity decision never runs on
        // an UNKNOWN value.
        return locationPositionState == VehicleLocationErrorState.OK
                && latitude != null
                && longitude != null
                && location.latitude.isValid
                && location.longitude.isValid
                && location.proximityCalculationRequired.value != RequiredState.UNKNOWN
    }

    private fun postValidLocation(
        heading: Double?,
        latitude: Double?,
        longitude: Double?,
        updatedAt: Long,
        currentIgnitionState: VehicleAttribute<IgnitionState, NoUnit>
    ) {
        // Null coordinates post nothing at all. Resetting a non-null error to null lets the UI
        // drop it, and lets pushSnackBarOnError send the same error again later.
        ifNotNull(latitude, longitude) { lat, lon ->
            if (showVehicleErrorEvent.value?.peekContent() != null) {
                showVehicleErrorEvent.sendEvent(null)
            }
            vehicleData.postValue(
                MovingVehicleData(
                    heading,
                    GeoCoordinate(lat, lon),
                    updatedAt,
                    isDriving(currentIgnitionState),
                    currentIgnitionState.value
                )
            )
        }
    }

    /**
     * Returns false when either coordinate is null or the user position is unavailable. A distance
     * above PROXIMITY_CALCULATION_MAX, for example 1600 against 1500, also gives false, which
     * becomes VEHICLE_TO_FAR.
     */
    private fun isProximityBetweenVehicleAndUserValid(latitude: Double?, longitude: Double?): Boolean {
        //check if automotive is close enough to the user position.
        return ifNotNull(latitude, longitude) { lat, lon ->
            locationProvider.positionIfValid?.let { userPos ->
                userPos.distanceTo(GeoCoordinate(lat, lon)) <= PROXIMITY_CALCULATION_MAX
            }
        } ?: false
    }

    private fun updateFinOrVin(finOrVin: String?) {
        this.vinOrFin.postValue(finOrVin)
    }

    /**
     * Builds a VehicleProperty from the attribute. A valid value without a unit counts as Invalid,
     * the same as an invalid attribute.
     */
    private fun updateElectricVehicleRange(tank: Tank) {
        val rangeAttribute = tank.electricRange
        val electricRange: VehicleProperty<Int, DistanceUnit> = if (rangeAttribute.isValid) {
            val rangeValue = rangeAttribute.value
            val rangeUnit = rangeAttribute.unit
            if (rangeValue != null && rangeUnit != null) {
                VehicleProperty.ValidWithUnit(rangeValue, rangeUnit)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (rangeAttribute.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        //range stays 0 unless a valid value with unit is available
        var rangeInMeters = 0
        // Only a valid value with a unit is converted. For example, a valid 120 posts
        // getDistanceInMeters(120, unit.displayUnit), while every other case posts 0.
        if (electricRange is VehicleProperty.ValidWithUnit) {
            rangeInMeters += getDistanceInMeters(electricRange.value.toInt(), tank.electricRange.unit?.displayUnit)
        }
        this.electricRange.postValue(rangeInMeters)

    }

    /**
     * Any status other than VALID posts -1. A VALID status with a null value posts null.
     */
    private fun updateStateOfCharge(chargeState: VehicleAttribute<Int, RatioUnit>) {
        if (chargeState.status == StatusEnum.VALID) {
            vehicleStateOfCharge.postValue(chargeState.value)
        } else {
            vehicleStateOfCharge.postValue(-1)
        }
    }

    /**
     * Returns null when nothing has been posted yet, after an error has cleared vehicleData, or
     * when the last coordinate is the origin. It reads the current value, which can lag behind a
     * postValue that is still pending.
     */
    val positionIfValid: GeoCoordinate?
        get() = vehicleData.value?.let { data ->
            if (!data.coordinate.isOrigin()) {
                data.coordinate
            } else {
                null
            }
        }

    /**
     * A valid, non-null attribute returns its own value. Invalid, no-value or null cases all
     * return UNKNOWN.
     */
    fun VehicleAttribute<VehicleLocationErrorState, NoUnit>.map(): VehicleLocationErrorState? {
        val property: VehicleProperty<VehicleLocationErrorState, NoUnit> = if (isValid) {
            val stateValue = value
            if (stateValue != null) {
                VehicleProperty.ValidNoUnit(stateValue)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return when (property) {
            is VehicleProperty.ValidNoUnit -> {
                this.value
            }

            else -> {
                VehicleLocationErrorState.UNKNOWN
            }
        }
    }

    companion object {
        /**
         * Upper bound compared with the result of the user position's distanceTo for the vehicle
         * coordinate.
         */
        private const val PROXIMITY_CALCULATION_MAX = 1500.0f
    }
}
