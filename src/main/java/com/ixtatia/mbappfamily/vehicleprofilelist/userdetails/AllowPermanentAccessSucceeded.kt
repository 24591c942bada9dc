/*
 * Handles a successful permanent-access task by hiding the temporary marker and emitting an
 * updated user.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleAssignedUserStatus

internal class AllowPermanentAccessSucceeded(private val viewModel: UserDetailsViewModel) : (kotlin.Unit) -> kotlin.Unit {

    override fun invoke(unit: kotlin.Unit) {
        with(viewModel.temporaryVisible) {
            postValue(false)
        }
        with(viewModel) {
            with(this.allowPermanentAccessSuccessfulEvent) {
                // The sent user is a copy marked VALID_USER with no expiry, while viewModel.user
                // itself keeps its old values.
                sendEvent(viewModel.user.copy(status = VehicleAssignedUserStatus.VALID_USER, validUntil = null))
            }
        }
    }
}
