/*
 * Confirms a case resolution number against the view model's current caseId. Unlike the vehicle
 * confirmations, success refreshes no vehicle status and only runs caseIdConfirmed.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

suspend fun StolenVehicleHelpCaseBuilderViewModel.confirmCaseResolutionNumberCase(
    caseResolutionNumber: String,
    caseIdConfirmed: () -> Unit
) {
    // A null caseId does not stop the call; it is sent as an empty string.
    stolenVehicleHelpRepository.confirmCaseResolutionNumber(
        caseResolutionNumber,
        caseId ?: "",
        {
            caseIdConfirmed()
            isStolenVehicleCaseLoading.value = false
        },
        { error ->
            commandQueue.send(
                Command.PopUp.Error(
                    viewMapper.mapToErrorMessage(error),
                    R.string.mystar_leafpage_svh_error_generic_title
                )
            )
            // As on success, the loading flag is cleared after the error popup is queued.
            isStolenVehicleCaseLoading.value = false
        })
}
