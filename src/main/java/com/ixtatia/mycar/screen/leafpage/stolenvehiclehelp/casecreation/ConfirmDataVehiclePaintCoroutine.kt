/*
 * Confirms a theft case's data, first pushing a paint update when the vehicle's reported paint
 * description differs from the one stored in the loaded theft case. Confirmation is delegated to
 * ConfirmDataRepositoryCall, which reads finOrVin, viewModel and dataConfirmed back from this
 * object.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAmenity
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConfirmDataVehiclePaintCoroutine(
    private val sdkVehiclePaint: VehicleAmenity?,
    val finOrVin: String,
    val viewModel: StolenVehicleHelpCaseBuilderViewModel,
    val dataConfirmed: () -> Unit
) {
    @SuppressWarnings("ExpressionBodySyntax")
    suspend operator fun invoke(scope: CoroutineScope) {

        // The paint is only updated when the vehicle's paint differs from the one stored in the theft case
        var colorHasBeenChanged = false

        // A null or blank description skips the lookup, leaving the flag false so confirmation
        // runs directly.
        if (!sdkVehiclePaint?.description.isNullOrBlank()) {
            val bffColor = viewModel.stolenVehicleHelpRepository.loadTheftCase(finOrVin)?.vehicle?.paint?.description
            // A theft case or stored paint that loads as null counts as a change, since a non-null
            // string never equals null.
            colorHasBeenChanged = !sdkVehiclePaint?.description.equals(bffColor)
        }

        val dataConfirmedCoroutine = ConfirmDataRepositoryCall(this)
        if (colorHasBeenChanged) {
            // Success launches the confirmation in scope; failure shows an error and stops without
            // confirming.
            viewModel.stolenVehicleHelpRepository.updateVehiclePaint(
                finOrVin,
                sdkVehiclePaint?.code ?: "",
                sdkVehiclePaint?.description ?: "",
                { scope.launch { dataConfirmedCoroutine() } },
                {
                    viewModel.commandQueue.send(
                        Command.PopUp.Error(
                            viewModel.viewMapper.mapToErrorMessage(it), R.string.mystar_leafpage_svh_error_generic_title
                        )
                    )
                    viewModel.isStolenVehicleCaseLoading.value = false
                }
            )
        } else {
            dataConfirmedCoroutine()
        }
    }
}
