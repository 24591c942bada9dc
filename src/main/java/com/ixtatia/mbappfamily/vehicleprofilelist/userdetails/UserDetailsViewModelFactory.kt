/*
 * Builds the user-details view model from the fin or VIN and the user given to the factory.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleAssignedUser

class UserDetailsViewModelFactory(
    private val app: Application,
    private val finOrVin: String,
    private val user: VehicleAssignedUser
) :
        ViewModelProvider.Factory {

    /**
     * Every request yields a UserDetailsViewModel; the cast to T is unchecked, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = UserDetailsViewModel(finOrVin, user) as T
}
