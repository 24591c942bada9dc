/*
 * Watches vehicle status for the violations mediator: each new status launches a refetch of
 * violations and item, and right away recomputes the violations state using that status.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import androidx.lifecycle.Observer
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import kotlinx.coroutines.launch

/**
 * Refreshes the valet protect violations and item whenever a new [VehicleStatus] arrives.
 */
internal class VehicleStatusObserver(
    private val viewModel: ValetProtectViewModel
) : Observer<VehicleStatus> {

    override fun onChanged(vehicleStatus: VehicleStatus) {
        viewModel.launch {
            with(viewModel.valetProtectRepository) {
                fetchValetProtectViolations(vehicleStatus.finOrVin)
                fetchValetProtectItem(vehicleStatus.finOrVin)
            }
        }
        viewModel.updateViolationViewState(
            vehicleStatus = vehicleStatus
        )
    }
}
