package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope

import kotlinx.coroutines.launch

/**
 * Drives the steps of the stolen vehicle case dialog for the selected vehicle. Every action first
 * reads the vehicle number; when there is none, nothing is sent and no callback ever runs.
 */
class StolenVehicleHelpCaseBuilderViewModel constructor(
        private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
        private val viewMapper: StolenVehicleHelpCaseBuilderViewMapper,
        private val myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Filled in the background by loadPolicePhoneNumber; stays null, or keeps its earlier value,
     * when that request fails, because errors are ignored there.
     */
    var policePhoneNumber: String? = null
    var socPhoneNumber: String? = null
    /**
     * Only stored here; no method in this class reads it.
     */
    var countryOfTheftLanguageCode: String? = null
    /**
     * confirmCaseResolutionNumber sends whatever this holds at the time of the call, null
     * included.
     */
    var caseId: String? = null

    val isStolenVehicleCaseLoading = MutableLiveData(false)
    /**
     * A set, so marking the same screen as completed twice keeps one entry.
     */
    val completedScreenList = hashSetOf<Screen>()

    override val ignoreBlockingStateStatusLine = true

    /**
     * The callback fires only for the three end states below. Any other status, or a failed
     * request, leaves it uncalled.
     */
    fun shouldDisplayCloseCaseButton(shouldDisplayCloseCaseButton:
                                     (StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState) -> Unit) {
        getVehicleNumber()?.let { vin ->
            launch {
                stolenVehicleHelpRepository.getTheftCase(vin, { theftCase ->
                    // Only finished cases offer the close button
                    when (theftCase.status) {
                        Status.CAR_FOUND -> shouldDisplayCloseCaseButton(
                                StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.CAR_FOUND
                        )
                        Status.CAR_NOT_FOUND -> shouldDisplayCloseCaseButton(
                                StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.CAR_NOT_FOUND
                        )
                        Status.THEFT_CANCELLED_BY_SOC -> shouldDisplayCloseCaseButton(
                                StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState.THEFT_CANCELLED_BY_SOC
                        )
                        else -> Unit
                    }
                }, {})
            }
        }
    }

    fun confirmData(dataConfirmed: () -> Unit) {
        // Requests that need no PIN share one pattern: the loading flag goes up before launch and
        // comes down in both the success and the error callback.
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            // Read before launch, so the paint of the car selected at the time of the call is
            // sent. It is null when no car is selected.
            val selectedCarPaintCode = myCarProvider.getSelectedCar()?.paint
            launch {
                stolenVehicleHelpRepository.confirmData(vin, selectedCarPaintCode, {
                    dataConfirmed()
                    // The flag is cleared only after the caller's callback has returned.
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                            Command.PopUp.Error(
                                    viewMapper.mapToErrorMessage(it),
                                    R.string.mystar_leafpage_svh_error_generic_title
                            )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    fun confirmPoliceContacted(policeConfirmed: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            launch {
                stolenVehicleHelpRepository.confirmPoliceContacted(vin, {
                    policeConfirmed()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                            Command.PopUp.Error(
                                    viewMapper.mapToErrorMessage(it),
                                    R.string.mystar_leafpage_svh_error_generic_title
                            )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    fun confirmCaseResolutionNumber(caseIdConfirmed: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            launch {
                // caseId is read inside the coroutine, so a change made before it runs is what
                // gets sent.
                stolenVehicleHelpRepository.confirmCaseResolutionNumber(vin, caseId, {
                    caseIdConfirmed()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                            Command.PopUp.Error(
                                    viewMapper.mapToErrorMessage(it),
                                    R.string.mystar_leafpage_svh_error_generic_title
                            )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    fun confirmSocContacted(socConfirmed: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            launch {
                stolenVehicleHelpRepository.confirmSocContacted(vin, {
                    socConfirmed()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                            Command.PopUp.Error(
                                    viewMapper.mapToErrorMessage(it),
                                    R.string.mystar_leafpage_svh_error_generic_title
                            )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    fun confirmCarInPossession(onCarInPossessionSuccess: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            launch {
                stolenVehicleHelpRepository.confirmCarInPossession(vin, {
                    // Triggers the vehicle status update before the caller's callback runs,
                    // because this step changes the case on the server.
                    triggerVehicleStatusUpdateForAllObservers()
                    onCarInPossessionSuccess()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                            Command.PopUp.Error(
                                    viewMapper.mapToErrorMessage(it),
                                    R.string.mystar_leafpage_svh_error_generic_title
                            )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    fun cancelBySocConfirmation(onCancelBySocConfirmationSuccess: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            launch {
                stolenVehicleHelpRepository.cancelBySocConfirmation(vin, {
                    triggerVehicleStatusUpdateForAllObservers()
                    onCancelBySocConfirmationSuccess()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                            Command.PopUp.Error(
                                    viewMapper.mapToErrorMessage(it),
                                    R.string.mystar_leafpage_svh_error_generic_title
                            )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    /**
     * Asks for the PIN before anything is sent and never touches the loading flag. The callback
     * gets true on success and false on any failure. If no vehicle number exists, no PIN prompt
     * appears and the callback is never called.
     */
    fun cancelTheftCase(onCancelTheftCaseCompleted: (Boolean) -> Unit) {
        getVehicleNumber()?.let { vin ->
            StolenVehiclePopupPinProvider.doNewRequestPin(
                    object : PinRequest() {
                        override fun confirmPin(pin: String) {
                            launch {
                                stolenVehicleHelpRepository.cancelTheftCase(vin, pin, {
                                    triggerVehicleStatusUpdateForAllObservers()
                                    onCancelTheftCaseCompleted(true)
                                }, {
                                    // A wrong PIN gets its own dialog instead of the generic error
                                    // popup. A null error falls through to the generic message.
                                    if (it != null && it.isPinInvalidError()) {
                                        StolenVehiclePopupPinProvider.showInvalidPinDialog()
                                    } else {
                                        // This popup uses the general error title, not the stolen
                                        // vehicle title used by the other steps.
                                        commandQueue.send(
                                                Command.PopUp.Error(
                                                        viewMapper.mapToErrorMessage(it),
                                                        R.string.mystar_general_error_title
                                                )
                                        )
                                    }
                                    // Runs after either error path, so the caller hears about
                                    // every failure exactly once.
                                    onCancelTheftCaseCompleted(false)
                                })
                            }
                        }
                    }
            )
        }
    }

    fun confirmCarNotFound(onCarNotFoundSuccess: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            launch {
                stolenVehicleHelpRepository.confirmCarNotFound(vin, {
                    triggerVehicleStatusUpdateForAllObservers()
                    onCarNotFoundSuccess()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    commandQueue.send(
                            Command.PopUp.Error(
                                    viewMapper.mapToErrorMessage(it),
                                    R.string.mystar_leafpage_svh_error_generic_title
                            )
                    )
                    isStolenVehicleCaseLoading.value = false
                })
            }
        }
    }

    /**
     * Maps the server case status to the dialog step to open. Statuses not listed, and failed
     * requests, leave onIndexLoaded uncalled, so the dialog keeps its current step.
     */
    fun loadIndexChange(onIndexLoaded: (StolenVehicleHelpCaseBuilderDialog.Index) -> Unit) {
        getVehicleNumber()?.let { vin ->
            launch {
                stolenVehicleHelpRepository.getTheftCase(vin, { theftCase ->
                    // Each case status opens its matching step of the dialog
                    when (theftCase.status) {
                        Status.CUSTOMER_DATA_REQUESTED ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.CUSTOMER_DATA)
                        Status.POLICE_CONTACT_REQUESTED ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.POLICE_CONTACT)
                        Status.CRN_REQUESTED ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.CASE_RESOLUTION_NUMBER)
                        Status.THEFT_STARTED ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.SOC_CONTACT)
                        Status.CAR_NOT_FOUND_CONFIRMATION ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.CAR_NOT_FOUND_CONFIRMATION)
                        Status.THEFT_MANAGED_BY_SOC ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.THEFT_MANAGED_BY_SOC)
                        Status.CAR_NOT_FOUND ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.CAR_NOT_FOUND)
                        Status.CAR_FOUND ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.CAR_FOUND)
                        Status.CAR_BACK_IN_POSSESSION ->
                            onIndexLoaded(StolenVehicleHelpCaseBuilderDialog.Index.CAR_BACK_IN_POSSESSION)
                        else -> Unit
                    }
                }, {})
            }
        }
    }

    fun loadSocPhoneNumber() {
        getVehicleNumber()?.let { vin ->
            launch {
                stolenVehicleHelpRepository.getSocPhoneNumber(vin, {
                    // Set from the repository callback. Nothing here notifies observers, so
                    // readers must check the property again later.
                    socPhoneNumber = it
                }, {})
            }
        }
    }

    fun loadPolicePhoneNumber() {
        getVehicleNumber()?.let { vin ->
            launch {
                stolenVehicleHelpRepository.getPolicePhoneNumber(vin, {
                    policePhoneNumber = it
                }, {})
            }
        }
    }

}
