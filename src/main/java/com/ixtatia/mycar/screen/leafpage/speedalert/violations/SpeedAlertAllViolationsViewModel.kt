/*
 * Shows the current vehicle's speed alert violations and lets the user delete one or all of them.
 * The executer is picked once, at construction, from a service check. On each vehicle status
 * update, the executer fetches the list by finOrVin and posts it to violationListLiveData. After a
 * successful delete, the code calls triggerVehicleStatusUpdateForAllObservers rather than editing
 * the list locally. A failed delete sends an error pop-up through commandQueue, and isDeleting
 * tracks the bulk delete from confirmation until it completes.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

class SpeedAlertAllViolationsViewModel(
    ntg6SpeedAlertExecuter: SpeedAlertExecuter,
    ntg7SpeedAlertExecuter: SpeedAlertExecuter,
    private val viewMapper: SpeedAlertViolationViewMapper,
    val myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Set only with postValue, so an update may come from a background thread; it holds the
     * executer's list for the vehicle as returned.
     */
    var violationListLiveData: MutableLiveData<List<SpeedAlertUiModel>> = MutableLiveData()
    /**
     * True from the user's confirmation of the delete-all pop-up until that coroutine ends,
     * whatever the result.
     */
    val isDeleting = MutableLiveData<Boolean>(false)

    // Service 672 being active selects the NTG7 executer, otherwise NTG6 is used
    private var speedAlertExecuter: SpeedAlertExecuter =
        if (ServiceIdChecker.isServiceActivated(672))
            /**
             * This is evaluated only once, so a later change in service activation does not switch
             * executers for this instance.
             */
            ntg7SpeedAlertExecuter else ntg6SpeedAlertExecuter

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The base class handles the status before the list is fetched for the new finOrVin.
        super.onVehicleStatusUpdate(status)
        violationListLiveData.postValue(
            speedAlertExecuter.getAllSpeedAlertViolation(status.finOrVin)
        )
    }

    /**
     * Returns null for every status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    fun deleteSpeedAlertViolation(violationId: String) {
        // The callback gets a Boolean: true triggers a refresh, false shows an error. Single
        // deletes never touch isDeleting.
        speedAlertExecuter.deleteSpeedAlertViolation(violationId) { result ->
            if (result) {
                triggerVehicleStatusUpdateForAllObservers()
            } else {
                commandQueue.send(
                    Command.PopUp.Error(
                        text = viewMapper.mapToErrorDeletingViolation()
                    )
                )
            }
        }
    }

    /**
     * Nothing is deleted here; the bulk delete runs only from onPositiveDismiss after the user
     * confirms.
     */
    fun deleteAllSpeedAlertViolations() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToDeleteAllViolationsPopupTitle(),
                text = viewMapper.mapToDeleteAllViolationsPopupMessage(),
                btnNegativeText = viewMapper.mapToDeleteAllViolationsPopupNegativeLabel(),
                btnPositiveText = viewMapper.mapToDeleteAllViolationsPopupPositiveLabel(),
                onPositiveDismiss = {
                    getVehicleNumber()?.let { finOrVin ->
                        isDeleting.postValue(true)
                        // If getVehicleNumber returns null, nothing is deleted and isDeleting
                        // stays false; otherwise the suspending delete runs in this view model's
                        // coroutine scope.
                        launch {
                            val result = speedAlertExecuter.deleteAllSpeedAlertViolations(
                                finOrVin = finOrVin
                            )
                            // A result that is neither Success nor Error causes no refresh and no
                            // pop-up, but isDeleting is still reset below.
                            if (result is MBResult.Success) {
                                triggerVehicleStatusUpdateForAllObservers()
                            } else if (result is MBResult.Error) {
                                commandQueue.send(
                                    Command.PopUp.Error(
                                        text = viewMapper.mapToErrorDeletingAllViolations()
                                    )
                                )
                            }
                            // This runs after both branches, so the deleting state clears on
                            // success and on failure.
                            isDeleting.postValue(false)
                        }
                    }
                }
            )
        )
    }
}
