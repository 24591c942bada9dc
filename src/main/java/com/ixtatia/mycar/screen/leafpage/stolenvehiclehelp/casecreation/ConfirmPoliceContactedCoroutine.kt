/*
 * Reports through the repository that the police were contacted for the vehicle's theft case. It
 * then runs the policeConfirmed callback on success or queues a generic error pop-up on failure.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

internal class ConfirmPoliceContactedCoroutine(
    private val finOrVin: String,
    private val viewModel: StolenVehicleHelpCaseBuilderViewModel,
    private val policeConfirmed: () -> Unit
) {
    @SuppressWarnings("ExpressionBodySyntax")
    suspend operator fun invoke() {
        viewModel.stolenVehicleHelpRepository.confirmPoliceContacted(
            finOrVin,
            {
                // The callback runs before the loading flag is cleared, and both outcomes clear
                // the flag so the loading state does not persist.
                policeConfirmed()
                viewModel.isStolenVehicleCaseLoading.value = false
            },
            {
                viewModel.commandQueue.send(
                    Command.PopUp.Error(
                        viewModel.viewMapper.mapToErrorMessage(it), R.string.mystar_leafpage_svh_error_generic_title
                    )
                )
                viewModel.isStolenVehicleCaseLoading.value = false
            }
        )
    }
}
