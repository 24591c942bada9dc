/*
 * Decides whether the home page's stolen vehicle help top card is shown, and which title and text
 * it carries, from the cached theft case of a vehicle. initData, vehicle status updates and
 * dismissStolenVehicleTopItem all lead into updateVisibility with a vehicle number.
 * updateVisibility sorts the case status into a HomeTopViewStatus and weighs it against a
 * dismissed flag kept in app preferences, a feature flag and a service activation check. It then
 * publishes visibility and a TopItemState, and keeps the chosen status in the public status
 * property.
 */
package com.ixtatia.mycar.screen.home.items.stolenvehiclehelp

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.home.items.topitem.TopItemRepository
import com.ixtatia.mycar.screen.home.items.topitem.TopItemState
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

import java.util.Date

/**
 * Repository which constructs the content(title, text) for the top item in the home page for stolen vehicle help.
 *
 * Based on the state of current theft case and current vno this repository will provide effective data (title, text) for
 * the view.
 *
 * @property stolenVehicleHelpRepository Needed for getting the cached data.
 *
 */
class StolenVehicleHelpTopRepository(myCarProvider: MyCarProvider, private val appPreferences: AppPreferences,
                                     private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
                                     private val featureVisibilityChecker: FeatureVisibilityChecker) : HomeItemRepository(myCarProvider),
                                                                                                       TopItemRepository {

    /**
     * Backing LiveData exposed through itemState; every recompute with a vehicle number posts a
     * new TopItemState here, including the empty strings of HIDE when the card is hidden.
     */
    private val stolenVehicleItemState = MutableLiveData<TopItemState>()
    /**
     * Holds CONTINUE_CASE until the first updateVisibility call with a non-null vehicle number
     * overwrites it; a null number leaves it unchanged.
     */
    var status = HomeTopViewStatus.CONTINUE_CASE

    /**
     * Initial update top item content.
     */
    override fun initData() {
        // With no selected car the number is null and updateVisibility only hides the card.
        val currentVno = myCarProvider.selectedCar?.finOrVin
        updateVisibility(currentVno)
    }

    /**
     * Update top item content.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // Uses the vehicle number carried by the status update rather than the selected car.
        updateVisibility(status.finOrVin)
    }

    /**
     * Dismiss current top item by updating the last seen update time.
     */
    fun dismissStolenVehicleTopItem() {
        val currentVno = myCarProvider.selectedCar?.finOrVin
        if (currentVno != null) {
            // Saves the current time as this vehicle's last seen update time before recomputing,
            // so the recompute below already sees the new time.
            stolenVehicleHelpRepository.saveLastSeenUpdateTime(currentVno, Date().time)
            // This flag only suppresses open (CONTINUE_CASE) cases; for closed statuses
            // updateVisibility clears it again, leaving hasNewUpdates to decide.
            appPreferences.setStolenVehicleTopDismissed(true)
            updateVisibility(currentVno)
        }
    }

    private fun updateVisibility(currentVno: String?) {
        val vno = currentVno
        if (vno != null) {
            val currentCase = stolenVehicleHelpRepository.getCachedTheftCase(vno)
            // A missing cached case gives a null status, which falls into else and hides the card.
            status = when (currentCase?.status) {
                Status.CAR_FOUND,
                Status.CAR_NOT_FOUND,
                Status.THEFT_CANCELLED_BY_SOC,
                Status.CAR_NOT_FOUND_CONFIRMATION,
                Status.THEFT_MANAGED_BY_SOC, Status.CAR_BACK_IN_POSSESSION -> {
                    // Clearing the flag means a dismissal made while the case was open does not
                    // hide it once closed; e.g. dismissed during THEFT_STARTED, then CAR_FOUND
                    // with new updates shows NEW_UPDATES.
                    appPreferences.setStolenVehicleTopDismissed(false)
                    if (stolenVehicleHelpRepository.hasNewUpdates(vno, currentCase)) {
                        HomeTopViewStatus.NEW_UPDATES
                    } else {
                        HomeTopViewStatus.HIDE
                    }
                }
                Status.CRN_REQUESTED,
                Status.POLICE_CONTACT_REQUESTED,
                Status.CUSTOMER_DATA_REQUESTED,
                Status.THEFT_STARTED -> {
                    // Open case statuses do not touch the dismissed flag, so after a dismissal
                    // they stay hidden.
                    HomeTopViewStatus.CONTINUE_CASE
                }
                else -> {
                    HomeTopViewStatus.HIDE
                }
            }

            // All four conditions must hold: NEW_UPDATES overrides a dismissal, but feature
            // visibility, service activation and a non-HIDE status are still required.
            showItem(isVisible = (!appPreferences.isStolenVehicleTopDismissed() || status == HomeTopViewStatus.NEW_UPDATES) &&
                    featureVisibilityChecker.isFeatureVisible("ris-mystar-stolen-vehicle-tracker") &&
                    ServiceIdChecker.isServiceActivated(*intArrayOf(ServiceIdChecker.SERVICE_ID_STOLEN_VEHICLE_HELP)) &&
                    status != HomeTopViewStatus.HIDE)

            // Posted even when the card is hidden, so observers always get the latest title and
            // text resources.
            stolenVehicleItemState.postValue(TopItemState(titleRes = status.title, textRes = status.text))

        } else {
            showItem(isVisible = false)
        }
    }


    private fun showItem(isVisible: Boolean) {
        // featureEnabled is assigned directly while contentsLoaded is posted, so the loaded flag
        // reaches observers later than the enabled flag.
        featureEnabled.value = isVisible
        contentsLoaded.postValue(isVisible)
    }

    /**
     * Live data of top item state.
     */

    override val itemState get() = stolenVehicleItemState

    /**
     * Home item view status (top item)
     */
    enum class HomeTopViewStatus(@StringRes val title: Int, @StringRes val text: Int) {
        /**
         * Both resources point at an empty string so a hidden card still has valid resource ids.
         */
        HIDE(R.string.empty_string, R.string.empty_string),
        NEW_UPDATES(R.string.mystar_home_top_stolen_vehicle_help_new_updates_title, R.string.mystar_home_top_stolen_vehicle_help_new_updates_text),
        CONTINUE_CASE(R.string.mystar_home_top_stolen_vehicle_help_continue_case_title, R.string.mystar_home_top_stolen_vehicle_help_continue_case_text)
    }
}
