/*
 * Builds a SearchMerchantViewModel together with its dependencies. Every create call makes fresh
 * ones: a string provider from the app resources, an interactor backed by the app geocoder, a
 * token provider and the merchant service, a handler-based action queue, and an error message
 * provider that shares the string provider.
 */
package com.ixtatia.mbappfamily.vehicleassignment.merchant

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.implementation.HandlerActionQueue
import com.ixtatia.mbappfamily.vehicleassignment.merchant.interactor.MerchantSearchInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbmobilesdk.implementation.IngressTokenProvider
import java.util.Locale

class SearchMerchantViewModelFactory(
    private val app: Application,
    private val isRegistration: Boolean,
    private val finOrVin: String?,
    private val dealerRole: DealerRole?
) : ViewModelProvider.Factory {

  override fun <T : ViewModel?> create(modelClass: Class<T>): T {
    val stringProvider = AndroidStringProvider(app.resources)
    val merchantSearchInteractor = MerchantSearchInteractorImpl(MBAppFamily.geocoder(), IngressTokenProvider(), MBCarKit.merchantService()) {
      // The locale settings are read each time the lambda runs, so they follow the user's latest
      // choice.
      MBAppFamily.userLocaleSettings()
    }
    // A new queue for each view model, because the view model disposes it in onCleared.
    val actionQueue = HandlerActionQueue()

    // Any modelClass gets a SearchMerchantViewModel; the cast is not checked, so callers must ask
    // for that class.
    @Suppress("UNCHECKED_CAST")
    return SearchMerchantViewModel(isRegistration, finOrVin, dealerRole, merchantSearchInteractor, actionQueue, stringProvider, DefaultErrorMessageProvider(stringProvider)) as T
  }

}
