/*
 * Confirms a theft case's data through the repository, reading the identifier and language code
 * from the parent object. It then either runs the parent's confirmation callback or queues an
 * error pop-up.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

internal class ConfirmDataRepositoryCall(private val parent: ConfirmDataVehiclePaintCoroutine) {
    suspend operator fun invoke() {
        // A missing country-of-theft language code is sent as an empty string. Both outcomes clear
        // the loading flag.
        parent.viewModel.stolenVehicleHelpRepository.confirmData(
            parent.finOrVin,
            parent.viewModel.countryOfTheftLanguageCode ?: "",
            {
                parent.dataConfirmed()
                parent.viewModel.isStolenVehicleCaseLoading.value = false
            },
            {
                parent.viewModel.commandQueue.send(
                    Command.PopUp.Error(
                        parent.viewModel.viewMapper.mapToErrorMessage(it), R.string.mystar_leafpage_svh_error_generic_title
                    )
                )
                parent.viewModel.isStolenVehicleCaseLoading.value = false
            }
        )
    }
}
