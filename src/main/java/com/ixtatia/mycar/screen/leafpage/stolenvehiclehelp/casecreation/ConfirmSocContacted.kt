/*
 * Confirms SOC contact for a case through the repository; success runs the caller's callback, and
 * failure sends an error pop-up through the command queue.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

/**
 * Call the API to confirm that the SOC has been contacted.
 */
internal suspend fun StolenVehicleHelpCaseBuilderViewModel.confirmSocContacted(
    caseId: String,
    socConfirmed: () -> Unit
) {
    stolenVehicleHelpRepository.confirmSocContacted(
        caseId,
        {
            // The callback runs before the loading flag clears, and the flag is cleared in both
            // branches.
            socConfirmed()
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
        }
    )
}
