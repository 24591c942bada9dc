/*
 * Decides whether the stolen vehicle help card shows and which texts it uses, based on the cached
 * theft case of the vehicle. Both initData and each vehicle status update go through
 * updateVisibility with a FIN or VIN. That method maps the case status to a HomeViewStatus posted
 * on viewState, then sets visibility from a feature key and service activation. HomeViewStatus
 * holds the string resources for the card's title, text and button.
 */
package com.ixtatia.mycar.screen.home.items.stolenvehiclehelp

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.home.items.HomeItemRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Progress
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressStatus
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider

class StolenVehicleHelpItemRepository(
    myCarProvider: MyCarProvider,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) : HomeItemRepository(myCarProvider) {

    /**
     * Starts at NO_CASE so observers have a state before any case has been read.
     */
    val viewState = MutableLiveData<HomeViewStatus>(HomeViewStatus.NO_CASE)

    override fun initData() {
        // Reads the currently selected car at start-up; later changes arrive through
        // onVehicleStatusUpdate.
        updateVisibility(myCarProvider.selectedCar?.finOrVin)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        updateVisibility(status.finOrVin)
    }

    private fun updateVisibility(finOrVin: String?) {
        if (finOrVin != null) {
            // A missing cached case gives a null status, which maps to NO_CASE.
            val case = stolenVehicleHelpRepository.getCachedTheftCase(finOrVin)
            viewState.postValue(when (case?.status) {
                Status.CRN_REQUESTED,
                Status.CUSTOMER_DATA_REQUESTED,
                Status.POLICE_CONTACT_REQUESTED,
                Status.THEFT_STARTED -> HomeViewStatus.INCOMPLETE
                Status.CAR_FOUND,
                Status.CAR_BACK_IN_POSSESSION -> HomeViewStatus.FOUND
                Status.THEFT_CANCELLED_BY_SOC -> HomeViewStatus.CANCELED
                Status.CAR_NOT_FOUND,
                Status.CAR_NOT_FOUND_CONFIRMATION -> HomeViewStatus.NOT_FOUND
                // For a case managed by the SOC, the progress log decides. Any CAR_TRACKED_BY_SOC
                // entry gives ACTIVE; otherwise a COMPLETED THEFT_CREATED_IN_SOC_SYSTEMS entry
                // gives INIT; otherwise the result is WILL_INIT. A null log also gives WILL_INIT.
                // Example: a log holding both a completed creation entry and a tracking entry
                // gives ACTIVE, because tracking is checked first.
                Status.THEFT_MANAGED_BY_SOC -> case?.progressLog?.let { log ->
                    when {
                        log.any { it.progress == Progress.CAR_TRACKED_BY_SOC } -> HomeViewStatus.ACTIVE
                        log.any {
                            it.progress == Progress.THEFT_CREATED_IN_SOC_SYSTEMS && it.progressStatus == ProgressStatus.COMPLETED
                        } -> HomeViewStatus.INIT
                        else -> HomeViewStatus.WILL_INIT
                    }
                } ?: HomeViewStatus.WILL_INIT
                null -> HomeViewStatus.NO_CASE
                else -> HomeViewStatus.NO_CASE
            })

            // Visibility depends only on the feature key and the stolen vehicle help service being
            // activated, not on the case state, so a NO_CASE card is still shown when both checks
            // pass.
            showItem(
                featureVisibilityChecker.isFeatureVisible("ris-mystar-stolen-vehicle-tracker") &&
                        ServiceIdChecker.isServiceActivated(*intArrayOf(ServiceIdChecker.SERVICE_ID_STOLEN_VEHICLE_HELP))
            )
        } else {
            // Without a FIN or VIN the card is hidden and viewState keeps whatever value it last
            // held.
            showItem(false)
        }
    }

    /**
     * featureEnabled is assigned directly while contentsLoaded goes through postValue, so both get
     * the same flag but the loaded flag can reach observers later.
     */
    private fun showItem(isVisible: Boolean) {
        featureEnabled.value = isVisible
        contentsLoaded.postValue(isVisible)
    }

    /**
     * Each state holds string resource ids for the card's title, text and button. textParam is an
     * extra optional resource id and is null for every state except CANCELED.
     */
    enum class HomeViewStatus(val title: Int, val text: Int, val buttonText: Int, val textParam: Int? = null) {
        FOUND(
            R.string.mystar_home_card_stolen_vehicle_help_vehicle_found_title,
            R.string.mystar_home_card_stolen_vehicle_help_vehicle_found_text,
            R.string.mystar_home_card_stolen_vehicle_help_button_show_details
        ),
        NOT_FOUND(
            R.string.mystar_home_card_stolen_vehicle_help_vehicle_not_found_title,
            R.string.mystar_home_card_stolen_vehicle_help_vehicle_not_found_text,
            R.string.mystar_home_card_stolen_vehicle_help_button_show_details
        ),
        CANCELED(
            R.string.mystar_home_card_stolen_vehicle_help_closed_title,
            R.string.mystar_home_card_stolen_vehicle_help_closed_text,
            R.string.mystar_home_card_stolen_vehicle_help_button_show_details,
            R.string.mystar_home_card_stolen_vehicle_help_button_show_details
        ),
        ACTIVE(
            R.string.mystar_home_card_stolen_vehicle_help_search_active_title,
            R.string.mystar_home_card_stolen_vehicle_help_search_active_text,
            R.string.mystar_home_card_stolen_vehicle_help_button_show_details
        ),
        INIT(
            R.string.mystar_home_card_stolen_vehicle_help_is_initiated_title,
            R.string.mystar_home_card_stolen_vehicle_help_is_initiated_text,
            R.string.mystar_home_card_stolen_vehicle_help_button_show_details
        ),
        WILL_INIT(
            R.string.mystar_home_card_stolen_vehicle_help_will_initiate_title,
            R.string.mystar_home_card_stolen_vehicle_help_will_initiate_text,
            R.string.mystar_home_card_stolen_vehicle_help_button_show_details
        ),
        INCOMPLETE(
            R.string.mystar_home_card_stolen_vehicle_help_incomplete_title,
            R.string.mystar_home_card_stolen_vehicle_help_incomplete_text,
            R.string.mystar_home_card_stolen_vehicle_help_incomplete_button
        ),
        /**
         * Used when there is no case, when the status is null, or when the status matches no other
         * branch; its button offers to start assistance.
         */
        NO_CASE(
            R.string.mystar_home_card_stolen_vehicle_help_no_case_title,
            R.string.mystar_home_card_stolen_vehicle_help_no_case_text,
            R.string.mystar_home_card_stolen_vehicle_help_start_assistance
        )
    }
}
