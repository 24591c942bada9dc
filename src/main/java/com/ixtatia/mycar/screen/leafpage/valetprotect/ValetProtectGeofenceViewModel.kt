/*
 * Builds the valet protect geofence dialog state from vehicle status updates and from the geofence
 * details set by the caller, and reports radius choices back through a listener. Each status
 * update works out the vehicle position and driving flag. It then rebuilds the whole state through
 * the view mapper when the position, the geofence centre or the driving flag has changed. A radio
 * button tap only swaps the selected radius in the current state. geofenceDetails must be set
 * before updates arrive, otherwise updates leave the state untouched.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.extension.convertToVehicleDistanceUnit

class ValetProtectGeofenceViewModel(
    private val viewMapper: ValetProtectGeofenceViewMapper,
    myCarProvider: MyCarProvider,
    private val vehicleDataProvider: VehicleDataProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Starts from the default state, so observers get a value before any geofence details arrive.
     */
    val viewState = MutableLiveData<ValetProtectGeofenceViewState>(ValetProtectGeofenceViewState())
    var geofenceDetails: ValetProtectGeofenceDetails? = null
    var radiusChangedListener: ((ValetProtectRadius) -> Unit)? = null

    override fun shouldBlockOnIgnitionOn() = false

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        // A position needs both latitude and longitude; if either is missing, the location becomes
        // null.
        val vehicleLocation =
            if (status.location.latitude.value != null && status.location.longitude.value != null) {
                GeoCoordinate(
                    status.location.latitude.value!!.toDouble(),
                    status.location.longitude.value!!.toDouble()
                )
            } else {
                null
            }
        geofenceDetails?.let {
            val isVehicleDriving =
                vehicleDataProvider.isDriving(status.engine.ignitionState)
            // Only these three fields trigger a rebuild, so a change to the radius or edit flags
            // in geofenceDetails alone is not shown until one of them also changes.
            if (viewState.value?.coordinates != it.coordinates ||
                viewState.value?.vehicleLocation != vehicleLocation ||
                viewState.value?.isVehicleDriving != isVehicleDriving
            ) {
                viewState.value = viewMapper.run {
                    // The three radio labels come from the SMALL, MEDIUM and LARGE radii in the
                    // geofence unit, and the buttons are enabled only when editing is allowed and
                    // valet protect is not active.
                    ValetProtectGeofenceViewState(
                        coordinates = it.coordinates,
                        vehicleLocation = vehicleLocation,
                        showRadioButtons = it.showSeekBar,
                        rawRadiusValueConfig = AdditionalControlConfig(
                            title = cellRadiusTitle,
                            value = mapToValueWithUnit(
                                it.radiusRawValue,
                                it.unit.convertToVehicleDistanceUnit()
                            ).value,
                            isValueBlue = true,
                            isDisabled = true
                        ),
                        valetProtectRadius = it.valetProtectRadius,
                        radioButtonValues = Triple(
                            first = mapToValueWithUnit(
                                ValetProtectRadius.SMALL.getRadius(it.unit),
                                it.unit.convertToVehicleDistanceUnit()
                            ),
                            second = mapToValueWithUnit(
                                ValetProtectRadius.MEDIUM.getRadius(it.unit),
                                it.unit.convertToVehicleDistanceUnit()
                            ),
                            third = mapToValueWithUnit(
                                ValetProtectRadius.LARGE.getRadius(it.unit),
                                it.unit.convertToVehicleDistanceUnit()
                            )
                        ),
                        areRadioButtonsEnabled = it.isEditEnabled && !it.isValetProtectActive,
                        isVehicleDriving = isVehicleDriving
                    )
                }
            }
        }
    }

    fun setRadiusByRadioButtonId(radioButtonId: Int) {
        // copy keeps every other field; if no state is held, the value stays null, yet the
        // listener below still fires.
        viewState.value = viewState.value?.copy(
            valetProtectRadius =
            ValetProtectRadius.from(radioButtonId)
        )
        radiusChangedListener?.invoke(ValetProtectRadius.from(radioButtonId))
    }
}
