/*
 * Picks the stolen-vehicle help screen to open from the vehicle's stored theft case and reports
 * the choice through one of two events. loadTheftCaseData runs in a coroutine. It reads the
 * vehicle number and loads the case from the repository. It then maps the case status to a step
 * type and screen Index and passes that to openStolenVehiclePage. That method sends
 * theftCaseStatusLoaded with the index, or theftCaseStart when no index is given. After the event
 * is sent, the current time is saved as the last-seen update time if the repository reports new
 * updates for the case.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.CONFIRMATION_STEP_1
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.POLICE_CONTACT_1
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.POLICE_CONTACT_2
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.SUPPORT_CONTACT_1
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.Screen.THEFT_CASE_OVERVIEW
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StepType.CONFIRMATION
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StepType.POLICE_CONTACT
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StepType.SEARCH_START
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StepType.SUPPORT_CONTACT
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderDialog.Index
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch
import java.util.Date

class StolenVehicleHelpPreLoadingViewModel(
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Sent with the step type and screen to jump to when the case status maps to a known step.
     */
    val theftCaseStatusLoaded = MutableLiveEvent<Index>()
    /**
     * Sent when there is no case or its status is not one of the mapped ones, so a new case flow
     * begins.
     */
    val theftCaseStart = MutableLiveEvent<Unit>()

    override val ignoreBlockingStateStatusLine = true

    fun loadTheftCaseData() {
        launch {
            // With no vehicle number the coroutine ends here, so neither event is sent and nothing
            // is saved.
            val possibleVin = getVehicleNumber() ?: return@launch

            val theftCase = stolenVehicleHelpRepository.loadTheftCase(possibleVin)

            // A null case gives a null status, which falls to the else branch together with any
            // status not listed.
            when (theftCase?.status) {
                // Case is in status "search started"
                Status.THEFT_STARTED -> {
                    openStolenVehiclePage(
                        finOrVin = possibleVin,
                        index = Index(SUPPORT_CONTACT, SUPPORT_CONTACT_1)
                    )
                }

                // These six statuses all open the case overview. Because their type is
                // SEARCH_START, openStolenVehiclePage keeps the stored alert type for this
                // vehicle.
                Status.CAR_FOUND, Status.CAR_NOT_FOUND,
                Status.CAR_BACK_IN_POSSESSION, Status.THEFT_MANAGED_BY_SOC,
                Status.THEFT_CANCELLED_BY_SOC, Status.CAR_NOT_FOUND_CONFIRMATION -> {
                    openStolenVehiclePage(
                        finOrVin = possibleVin,
                        index = Index(SEARCH_START, THEFT_CASE_OVERVIEW)
                    )
                }

                Status.CRN_REQUESTED -> {
                    openStolenVehiclePage(
                        finOrVin = possibleVin,
                        index = Index(POLICE_CONTACT, POLICE_CONTACT_2)
                    )
                }

                Status.POLICE_CONTACT_REQUESTED -> {
                    openStolenVehiclePage(
                        finOrVin = possibleVin,
                        index = Index(POLICE_CONTACT, POLICE_CONTACT_1)
                    )
                }

                Status.CUSTOMER_DATA_REQUESTED -> {
                    openStolenVehiclePage(
                        finOrVin = possibleVin,
                        index = Index(CONFIRMATION, CONFIRMATION_STEP_1)
                    )
                }
                else -> {
                    // User starts new case
                    openStolenVehiclePage(finOrVin = possibleVin)
                }
            }

            // This check runs only after an event has been sent and is skipped when no case was
            // loaded.
            if (theftCase != null && stolenVehicleHelpRepository.hasNewUpdates(
                    possibleVin,
                    theftCase
                )
            ) {
                // Date().time is milliseconds since the epoch, so a later hasNewUpdates call
                // compares against the moment this screen was chosen.
                stolenVehicleHelpRepository.saveLastSeenUpdateTime(possibleVin, Date().time)
            }
        }
    }

    private fun openStolenVehiclePage(
        finOrVin: String,
        index: Index? = null
    ) {
        // A null index means no known step applies, which leads to the new-case event.
        if (index != null) {
            // For every step type except SEARCH_START, the saved alert type for this vehicle is
            // reset to null before navigation.
            if (SEARCH_START != index.type) {
                stolenVehicleHelpRepository.saveHasSeenAlertType(finOrVin, null)
            }
            theftCaseStatusLoaded.sendEvent(index)
        } else {
            theftCaseStart.sendEvent(Unit)
        }
    }
}
