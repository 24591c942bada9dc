/*
 * Decides whether the profile-assignment alert is shown for the selected vehicle by writing
 * featureEnabled and contentsLoaded. initData hides the item and calls updateVisibility. Later
 * vehicle status updates query again only until a query has started for the current vehicle, or
 * when carExtraDataRepository reports a pending refresh. onVehicleChanged clears isInitialized so
 * the next status update queries the new vehicle. The profile-assignment flow reports back through
 * the PawActionListener callbacks, which set both flags directly without a new query.
 */
package com.ixtatia.mycar.screen.home.items.profilealert

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider

/**
 * Repository class for the profile-assignment-home-item
 */
class ProfileAssignmentAlertRepository(
    myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val carExtraDataRepository: CarExtraDataRepository
) : HomeItemRepository(myCarProvider), PawActionListener {

    /**
     * Flag to check if the profile status has already been requested for the selected vehicle.
     */
    private var isInitialized = false

    override fun initData() {
        // Refresh feature visibility when creating it
        featureEnabled.value = false
        updateVisibility()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        //Refresh feature visibility when Repo is open or Item updated after user connected vehicle to profile
        if(!isInitialized || carExtraDataRepository.getUpdateProfileAssignmentAlertItem()) {
            carExtraDataRepository.setUpdateProfileAssignmentHomeAlertItem(false)
            updateVisibility()
        }
    }

    override fun onVehicleChanged() {
        super.onVehicleChanged()
        // Only the flag is reset here; the new vehicle is queried on its next status update.
        isInitialized = false
    }


    fun updateVisibility() {
        val checkMercedesMe= featureVisibilityChecker.isFeatureWithAnyOfServicesVisible(
            ServiceIdChecker.SERVICE_ID_REMOTE_CONFIG_NTG55,
            ServiceIdChecker.SERVICE_ID_REMOTE_CONFIG_NTG6,
            ServiceIdChecker.SERVICE_ID_REMOTE_CONFIG_NTG7)
        val profileManagementCard = featureVisibilityChecker.isFeatureVisible("ris-mystar-rcp-paw-card")

        // If both feature toggles are true, then check it with the profile status
        if (checkMercedesMe && profileManagementCard) {
            // Nothing is written unless both toggles are on and the selected car has a finOrVin,
            // so the flags keep their previous values and isInitialized stays false, letting the
            // next status update try again. isInitialized is set before the result arrives, so a
            // failed query is not retried on later updates unless the refresh flag or a vehicle
            // change resets it.
            myCarProvider.selectedCar?.finOrVin?.let { carIdentifier ->
                isInitialized = true
                myCarProvider.isVehicleConnectedToProfile(carIdentifier)
                    .onComplete { isConnectedToProfile ->
                        featureEnabled.value = !isConnectedToProfile
                        contentsLoaded.value = !isConnectedToProfile
                    }
                    .onFailure {
                        featureEnabled.value = false
                        contentsLoaded.value = false
                    }
            }
        }
    }


    override fun onProfileNotConnected() {
        featureEnabled.value = true
        contentsLoaded.value = true
    }

    override fun onProfileConnected() {
        featureEnabled.value = false
        contentsLoaded.value = false
    }
}
