/*
 * Asks the repository to confirm that the car is back in the owner's possession. On success,
 * vehicle status is refreshed for all observers before the caller's callback runs. On error, a
 * generic error popup is queued.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

suspend fun StolenVehicleHelpCaseBuilderViewModel.confirmCarInPossessionCase(
    finOrVin: String,
    onCarInPossessionSuccess: () -> Unit
) {
    stolenVehicleHelpRepository.confirmCarInPossession(finOrVin,
        {
            triggerVehicleStatusUpdateForAllObservers()
            onCarInPossessionSuccess()
            // The loading flag is cleared on both outcomes, after the callback or popup.
            isStolenVehicleCaseLoading.value = false
        },
        { error ->
            commandQueue.send(
                Command.PopUp.Error(
                    viewMapper.mapToErrorMessage(error),
                    R.string.mystar_leafpage_svh_error_generic_title
                )
            )
            isStolenVehicleCaseLoading.value = false
        })
}
