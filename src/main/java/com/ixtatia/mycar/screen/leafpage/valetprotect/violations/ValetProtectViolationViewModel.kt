/*
 * Deletes one selected valet-protect violation for the current vehicle and reports the outcome
 * through the command queue. The caller sets violation and then calls deleteValetProtectViolation,
 * whose repository call runs in a coroutine launched in this ViewModelScope. Success triggers a
 * vehicle status update for all observers and closes the leaf page. Failure runs the caller's
 * callback and queues an error popup.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect.violations

import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope

import kotlinx.coroutines.launch

class ValetProtectViolationViewModel(
    val viewMapper: ValetProtectViolationViewMapper,
    val valetProtectRepository: ValetProtectRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider), ViewModelScope {

    /**
     * Must be set before deleting, because while it is null the delete call does nothing.
     */
    var violation: ValetprotectViolation? = null

    override fun shouldBlockOnIgnitionOn() = false

    fun deleteValetProtectViolation(errorCallback: () -> Unit) {
        // Without a vehicle number, the call returns silently with no callback and no popup.
        val vehicleNumber = getVehicleNumber()
        if (vehicleNumber != null) {
            violation?.let { violation ->
                launch {
                    when (val deleteResult =
                        valetProtectRepository.deleteValetProtectViolation(
                            vehicleNumber,
                            violation.id
                        )) {
                        is MBResult.Success -> {
                            // The status update is triggered before the close command is queued.
                            triggerVehicleStatusUpdateForAllObservers()
                            commandQueue.send(Command.Navigation.CloseLeafPage())
                        }
                        is MBResult.Error -> {
                            // The callback runs inside the coroutine, before the error popup is
                            // queued.
                            errorCallback()
                            commandQueue.send(
                                Command.PopUp.Error(
                                    viewMapper.mapToErrorDeletingViolation()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
