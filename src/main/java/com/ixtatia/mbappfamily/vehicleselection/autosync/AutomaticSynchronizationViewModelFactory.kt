/*
 * Builds AutomaticSynchronizationViewModel for a single vehicle identified by finOrVin. Its
 * interactor gets a token provider and the MBCarKit user management service, and its error message
 * provider reads strings from the app's resources.
 */
package com.ixtatia.mbappfamily.vehicleselection.autosync

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleselection.autosync.interactor.UserManagementAutoSyncInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit

class AutomaticSynchronizationViewModelFactory(
        private val context: Context,
        private val finOrVin: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val viewModel = AutomaticSynchronizationViewModel(
                autoSyncInteractor = UserManagementAutoSyncInteractorImpl(
                        finOrVin = finOrVin,
                        tokenProvider = IngressKitTokenProvider(),
                        userManagementService = MBCarKit.userManagementService()
                ),
                errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(context.applicationContext.resources))
        )

        // modelClass is never checked, so this factory always returns this ViewModel. Because the
        // cast is unchecked, asking for another class fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
