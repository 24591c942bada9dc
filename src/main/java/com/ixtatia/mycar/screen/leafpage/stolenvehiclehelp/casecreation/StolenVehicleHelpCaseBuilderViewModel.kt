/*
 * Drives the stolen-vehicle case dialog by turning each user confirmation into a repository call
 * for the current vehicle's number. Every action first reads that number; when it is null the
 * action does nothing and its callback never runs. Most actions raise isStolenVehicleCaseLoading,
 * start a coroutine in this view model's own scope, and then either run the caller's callback or
 * queue an error pop-up before lowering the flag. Case details live in public mutable fields, so
 * they persist across dialog steps for as long as the view model does.
 */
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
 * myCarProvider goes to the base class and is also kept here so confirmData can read the selected
 * car's paint.
 */
class StolenVehicleHelpCaseBuilderViewModel constructor(
        internal val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
        internal val viewMapper: StolenVehicleHelpCaseBuilderViewMapper,
        private val myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider), ViewModelScope {

    var policePhoneNumber: String? = null
    var socPhoneNumber: String? = null
    var countryOfTheftLanguageCode: String? = null
    /**
     * Sent by confirmCaseResolutionNumber; a null value is sent as an empty string rather than
     * rejected.
     */
    var caseId: String? = null

    /**
     * Starts false. In the confirm methods below it is true from the moment a request is launched
     * until that request's success or error callback has run.
     */
    val isStolenVehicleCaseLoading = MutableLiveData(false)
    /**
     * A HashSet, so marking a screen complete twice keeps one entry, and iteration order does not
     * follow the order in which screens were completed.
     */
    val completedScreenList = hashSetOf<Screen>()

    override val ignoreBlockingStateStatusLine = true

    /**
     * The callback gets the case's end state, or null when the case has none.
     */
    fun shouldDisplayCloseCaseButton(shouldDisplayCloseCaseButton:
                                     (StolenVehicleHelpCaseBuilderDialog.TheftCaseEndState?) -> Unit) {
        // With no vehicle number the lookup is skipped and the callback is never called, which is
        // not the same as calling it with null.
        getVehicleNumber()?.let { vin ->
            launch { LoadTheftCaseEndState(vin, this@StolenVehicleHelpCaseBuilderViewModel, shouldDisplayCloseCaseButton)(this) }
        }
    }

    fun confirmData(dataConfirmed: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            // The paint code is read before launching, so the coroutine uses the car selected when
            // this method was called; it is null when no car is selected or the car has no paint
            // value.
            val selectedCarPaintCode = myCarProvider.getSelectedCar()?.paint
            launch {
                // Unlike the other confirm methods, this one never clears the loading flag itself;
                // the coroutine object receives this view model along with the callback.
                ConfirmDataVehiclePaintCoroutine(selectedCarPaintCode, vin, this@StolenVehicleHelpCaseBuilderViewModel, dataConfirmed)(this)
            }
        }
    }

    fun confirmPoliceContacted(policeConfirmed: () -> Unit) {
        getVehicleNumber()?.let { vin ->
            isStolenVehicleCaseLoading.value = true
            launch {
                // The repository takes a success lambda followed by an error lambda, and each path
                // clears the loading flag.
                stolenVehicleHelpRepository.confirmPoliceContacted(vin, {
                    // The caller's callback runs while isStolenVehicleCaseLoading is still true;
                    // the flag drops only afterwards.
                    policeConfirmed()
                    isStolenVehicleCaseLoading.value = false
                }, {
                    // A failure is mapped to a message and shown with the generic error title, and
                    // the caller's callback is not invoked.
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
                // With caseId still null, the request carries an empty string.
                stolenVehicleHelpRepository.confirmCaseResolutionNumber(vin, caseId ?: "", {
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
                    // Order here is refresh vehicle status for all observers, then notify the
                    // caller, then clear the flag; cancelBySocConfirmation and confirmCarNotFound
                    // follow the same order.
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

    fun cancelTheftCase(onCancelTheftCaseCompleted: (Boolean) -> Unit) {
        // Cancelling goes through a PIN request, which carries the VIN, this view model and the
        // Boolean callback; no loading flag is raised here.
        getVehicleNumber()?.let { vin ->
            StolenVehiclePopupPinProvider.doNewRequestPin(CancelTheftCasePinRequest(vin, this, onCancelTheftCaseCompleted))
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
     * Maps the server case status to the dialog step to open. Statuses not listed, and a missing
     * case, give null, so the dialog keeps its current step.
     */
    fun loadIndexChange(onIndexLoaded: (StolenVehicleHelpCaseBuilderDialog.Index?) -> Unit) {
        // Calls the same-named overload that takes the VIN inside a new coroutine; this wrapper
        // only supplies the vehicle number and scope.
        getVehicleNumber()?.let { vin ->
            launch { loadIndexChange(vin, onIndexLoaded) }
        }
    }

    /**
     * Has no callback and raises no loading flag, so a missing vehicle number goes unreported;
     * loadPolicePhoneNumber behaves the same way.
     */
    fun loadSocPhoneNumber() {
        getVehicleNumber()?.let { vin ->
            launch { loadSocPhoneNumber(vin) }
        }
    }

    fun loadPolicePhoneNumber() {
        getVehicleNumber()?.let { vin ->
            launch { loadPolicePhoneNumber(vin) }
        }
    }

}
