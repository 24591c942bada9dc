/*
 * Builds a parking transactions view model, creating fresh collaborators on every create call.
 * These are an action queue, error messages read from the given context's resources, a token
 * provider, the app-wide transactions service, and a parking interactor that wraps the last two.
 */
package com.ixtatia.mbappfamily.chargingtransactions.transactions.parking

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.ActionQueue
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.business.TransactionsService
import com.ixtatia.mbappfamily.chargingtransactions.transactions.interactor.TransactionsInteractor
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.implementation.HandlerActionQueue
import com.ixtatia.mbnetworkkit.common.TokenProvider

class ParkingTransactionsViewModelFactory(private val context: Context)
    : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, and the result is always a ParkingTransactionsViewModel cast to
     * T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val actionQueue: ActionQueue = HandlerActionQueue()
        // The error message provider below reads its texts through this string provider, so both
        // draw on the resources of the context given to the factory.
        val stringProvider: StringProvider = AndroidStringProvider(context.resources)
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        val tokenProvider: TokenProvider = IngressKitTokenProvider()
        val transactionsService: TransactionsService = MBAppFamily.transactionsService()
        // The interactor is given the token provider and service built above. It reaches the view
        // model typed as the general TransactionsInteractor.
        val transactionsInteractor: TransactionsInteractor = ParkingTransactionsInteractor(tokenProvider, transactionsService)
        return ParkingTransactionsViewModel(actionQueue, errorMessageProvider, transactionsInteractor) as T
    }
}
