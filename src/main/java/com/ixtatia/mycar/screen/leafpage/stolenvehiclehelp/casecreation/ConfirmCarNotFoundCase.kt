/*
 * Reports to the repository that the car was not found. It mirrors the possession confirmation: a
 * status refresh for all observers and then the callback on success, or an error popup on failure.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

suspend fun StolenVehicleHelpCaseBuilderViewModel.confirmCarNotFoundCase(
    finOrVin: String,
    onCarNotFoundSuccess: () -> Unit
) {
    stolenVehicleHelpRepository.confirmCarNotFound(finOrVin,
        {
            triggerVehicleStatusUpdateForAllObservers()
            onCarNotFoundSuccess()
            // Both branches clear the loading flag last, so a failure does not leave it set.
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
