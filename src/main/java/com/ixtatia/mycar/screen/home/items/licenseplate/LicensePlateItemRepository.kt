/*
 * Builds the license plate text and an IconBarStatus snapshot from a VehicleStatus, combining
 * vehicle state with feature flags and service activation checks. The first load reads the stored
 * state for the selected car. Each later status update rebuilds the snapshot, and contentsLoaded
 * is posted after each rebuild.
 */
package com.ixtatia.mycar.screen.home.items.licenseplate

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.extension.getOverallZevStatus
import com.ixtatia.mycar.shared.extension.getVehicleLockStatus
import com.ixtatia.mycar.shared.extension.isEngineRunning
import com.ixtatia.mycar.shared.extension.isParkingBrakeActive
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToPrecondState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper

class LicensePlateItemRepository(
    myCarProvider: MyCarProvider,
    private val carInfoHelper: CarInfoHelper,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) : HomeItemRepository(myCarProvider) {

    val licensePlate = MutableLiveData<String>()
    val iconBarStatus = MutableLiveData<IconBarStatus>()

    /**
     * Nothing is posted when no car is selected, so contentsLoaded stays unset until a status
     * update arrives.
     */
    override fun initData() {
        myCarProvider.selectedCar?.also {
            updateVehicleInfo(carInfoHelper.loadCurrentVehicleState(it.finOrVin))
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        updateVehicleInfo(status)
    }

    private fun updateVehicleInfo(status: VehicleStatus) {
        // Posts null when no car is selected.
        licensePlate.postValue(myCarProvider.selectedCar?.licensePlate)

        val isCharging = status.zev.getOverallZevStatus().isCharging()
        // The engine icon needs the status to report a running engine and both feature flags to be
        // visible; if any one is false, the icon is hidden.
        val isEngineRunning = status.isEngineRunning() &&
            featureVisibilityChecker.isFeatureVisible(
                "ris-usa-mystar-homepage-vehicleinfo-remote-engine-status"
            ) && featureVisibilityChecker.isFeatureVisible("ris-mycar-remoteengine")
        // The feature flag is checked first, so the status is only read when parking brake display
        // is enabled.
        val isParkingBrakeEngaged = featureVisibilityChecker.isFeatureVisible(
            "ris-mycar-parkingbrake"
        ) && status.isParkingBrakeActive()
        val lockStatus = status.getVehicleLockStatus()
        // Any lock type other than LOCKED, such as a partly locked state, gets the unlocked icon
        // and text.
        val lockResources = if (lockStatus.getType() == VehicleLockComponent.LOCKED) {
            VehicleLockResources(
                R.drawable.ic_locked_status,
                R.string.mycar_home_vehicle_status_doors_locked_accessibility
            )
        } else {
            VehicleLockResources(
                R.drawable.ic_unlocked_status,
                R.string.mycar_home_vehicle_status_doors_unlocked_accessibility
            )
        }

        // The argument order must match the IconBarStatus constructor: lock shown, lock resources,
        // charging, climate, engine, parking brake.
        iconBarStatus.postValue(
            IconBarStatus(
                shouldShowLockStatus(lockStatus),
                lockResources,
                isCharging,
                status.getClimateControlState(),
                isEngineRunning,
                isParkingBrakeEngaged
            )
        )
        contentsLoaded.postValue(true)
    }

    /**
     * Auxiliary heat wins over preconditioning: if both are running and allowed, the result is
     * AUXILIARY_HEAT. If neither applies, it is null and no climate icon is shown.
     */
    private fun VehicleStatus.getClimateControlState(): ClimateControlState? {
        return when {
            shouldShowAuxHeatStatus() -> ClimateControlState.AUXILIARY_HEAT
            shouldShowPreCondStatus() -> ClimateControlState.PRE_CONDITIONING
            else -> null
        }
    }

    /**
     * Needs aux heat to be running, plus either the aux heat widget being visible or the 48V
     * precond/aux heat service being activated.
     */
    private fun VehicleStatus.shouldShowAuxHeatStatus(): Boolean {
        return this.mapToAuxHeatState().isRunning() &&
                (featureVisibilityChecker.isWidgetItemVisible(WidgetType.AUXHEAT) ||
                        ServiceIdChecker.isServiceActivated(ServiceIdChecker.SERVICE_ID_PRECOND_AUXHEAT_48V))
    }

    private fun VehicleStatus.shouldShowPreCondStatus(): Boolean {
        return this.mapToPrecondState().isRunning() &&
                featureVisibilityChecker.isWidgetItemVisible(WidgetType.ZEV_PRECOND)
    }

    /**
     * Shows the lock icon only when basic remote services or vehicle lock is activated and the
     * lock value is neither invalid nor missing.
     */
    private fun shouldShowLockStatus(
        lockStatus: CarComponent<VehicleLockComponent>
    ): Boolean {
        return ((ServiceIdChecker.checkBasicRemoteServices() ||
                ServiceIdChecker.isVehicleLockActivated()) &&
                !lockStatus.isInvalid() &&
                !lockStatus.isNoValue())
    }
}
