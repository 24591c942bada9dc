/*
 * Decides from the selected car's vehicle status whether the home driving mode card shows, and
 * which mode it names. Data arrives either once through initData, which loads the stored state
 * through the injected helper, or on each pushed status update. Both paths feed the same update
 * routine. That routine writes the inherited flags and drivingModeType, which the item and its
 * view holder observe.
 */
package com.ixtatia.mycar.screen.home.items.drivingmode

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeType
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapToTeenageDrivingModeState
import com.ixtatia.mycar.shared.extension.mapToValetDrivingModeState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper

import org.koin.core.KoinComponent
import org.koin.core.inject

class DrivingModeItemRepository(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : HomeItemRepository(myCarProvider), KoinComponent {

    val drivingModeType = MutableLiveData<DrivingModeType>()
    /**
     * Resolved lazily from Koin on first access.
     */
    private val carInfoHelper by inject<CarInfoHelper>()

    override fun initData() {
        // With no selected car nothing is loaded, and the LiveData keep whatever values they held.
        myCarProvider.getSelectedCar()?.run {
            val vehicleStatus = carInfoHelper.loadCurrentVehicleState(finOrVin)
            updateDrivingModeItem(vehicleStatus)
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        updateDrivingModeItem(status)
    }

    private fun updateDrivingModeItem(status: VehicleStatus) {
        val featureVisibility =
            featureVisibilityChecker.isShortcutItemVisible(status, ShortcutType.TEENAGE_DRIVING_MODE)
                    || featureVisibilityChecker.isShortcutItemVisible(
                status,
                ShortcutType.VALET_DRIVING_MODE
            )
        // Compares DrivingModeState.ON with each mapped state in order. If both teenage and valet
        // are ON, TEENAGE wins. Any other state gives null.
        val activatedType = when (DrivingModeState.ON) {
            status.mapToTeenageDrivingModeState() -> DrivingModeType.TEENAGE
            status.mapToValetDrivingModeState() -> DrivingModeType.VALET
            else -> null
        }
        val isDrivingModeOn = featureVisibility && activatedType != null
        // Set synchronously, so this needs the main thread. The two posted values reach observers
        // later.
        featureEnabled.value = isDrivingModeOn
        contentsLoaded.postValue(isDrivingModeOn)
        drivingModeType.postValue(activatedType)
    }
}
