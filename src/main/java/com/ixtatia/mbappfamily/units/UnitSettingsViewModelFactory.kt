/*
 * Builds UnitSettingsViewModel along with its dependencies. These are an interactor backed by the
 * IngressKit token provider and user service, and an error message provider that reads strings
 * from the app's resources.
 */
package com.ixtatia.mbappfamily.units

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.units.interactor.UnitSettingsInteractor
import com.ixtatia.mbappfamily.units.interactor.UnitSettingsInteractorImpl
import com.ixtatia.mbingresskit.MBIngressKit

class UnitSettingsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked. Each call builds a new interactor and new providers and always
     * returns UnitSettingsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val interactor: UnitSettingsInteractor = UnitSettingsInteractorImpl(
            IngressKitTokenProvider(),
            MBIngressKit.userService()
        )
        val stringProvider: StringProvider = AndroidStringProvider(
            context.applicationContext.resources
        )
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(
            stringProvider
        )
        // The cast to T is unchecked because of type erasure. A caller asking for another class
        // gets a ClassCastException where the result is used, not here.
        @Suppress("UNCHECKED_CAST")
        return UnitSettingsViewModel(
            unitSettingsInteractor = interactor,
            errorMessageProvider = errorMessageProvider
        ) as T
    }

}
