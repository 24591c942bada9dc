/*
 * Drives the ValetProtect violations screen by exposing the repository's violation list as
 * LiveData, refetching it on every resume, and deleting one or all violations of the current
 * vehicle in launched coroutines. Deleting all first queues a confirmation popup command, and only
 * its positive button starts the deletion, which raises isDeleting around the repository call and
 * then either requests a vehicle status update or queues an error popup. Each action does nothing
 * when getVehicleNumber() returns null.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect.violations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

/**
 *  ViewModel for ValetProtect Violations screen.
 */
class ValetProtectViolationsViewModel(
    private val valetProtectRepository: ValetProtectRepository,
    private val valetProtectViolationViewMapper: ValetProtectViolationViewMapper,
    val myCarProvider: MyCarProvider,
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Points straight at the repository's LiveData, so whatever the repository posts after a fetch
     * reaches observers without this class setting values.
     */
    var violationListLiveData: LiveData<List<ValetprotectViolation>?> =
        valetProtectRepository.valetProtectViolationsLiveData

    private val isDeleting = MutableLiveData<Boolean>(false)
    /**
     * Hands out the mutable instance itself, so callers could also write the flag.
     */
    fun isDeleting(): MutableLiveData<Boolean> = isDeleting

    /**
     * Checks current blocking state for given status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    /**
     * Deletes a single violation of the current vehicle.
     *
     * @param valetProtectViolation violation to delete
     */
    fun deleteViolation(valetProtectViolation: ValetprotectViolation) {
        // Unlike deleting all, a single delete neither touches isDeleting nor checks the
        // repository result.
        getVehicleNumber()?.let {
            launch {
                valetProtectRepository.deleteValetProtectViolation(it, valetProtectViolation.id)
            }
        }
    }

    fun deleteAllViolations() {
        commandQueue.send(Command.PopUp.Info(
            title = valetProtectViolationViewMapper.mapToDeleteAllViolationsPopupTitle(),
            text = valetProtectViolationViewMapper.mapToDeleteAllViolationsPopupMessage(),
            btnNegativeText = valetProtectViolationViewMapper.mapToDeleteAllViolationsPopupNegativeLabel(),
            btnPositiveText = valetProtectViolationViewMapper.mapToDeleteAllViolationsPopupPositiveLabel(),
            onPositiveDismiss = {
                getVehicleNumber()?.let {
                    launch {
                        isDeleting.postValue(true)
                        val result = valetProtectRepository.deleteValetProtectAllViolations(it)
                        if (result is MBResult.Success) {
                            // Only a Success result refreshes vehicle status; any result that is
                            // neither Success nor Error leads to no popup and no refresh.
                            triggerVehicleStatusUpdateForAllObservers()
                        }
                        else if (result is MBResult.Error) {
                            commandQueue.send(Command.PopUp.Error(
                                text = valetProtectViolationViewMapper.mapToErrorDeletingAllViolations()
                            ))
                        }
                        // Runs after either branch, so the flag returns to false whatever type of
                        // result came back.
                        isDeleting.postValue(false)
                    }
                }
            }
        ))
    }

    /**
     *  On each resume, refresh the Violations Data API to get latest Data
     */
    override fun onResumed() {
        super.onResumed()
        getVehicleNumber()?.let {
            launch {
                // The fetch result is not read here; new data reaches the screen through
                // violationListLiveData.
                valetProtectRepository.fetchValetProtectViolations(it)
            }
        }
    }
}
