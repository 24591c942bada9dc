/*
 * Builds an AccountDetailViewModel for one car and one linkage, wiring in its delete interactor,
 * error messages, action handler, text link creator and the linkage observable. Each create call
 * constructs fresh collaborators, except for the observable obtained from AccountLinkageFactory
 * and the account linkage service obtained from MBCarKit.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageFactory
import com.ixtatia.mbappfamily.accountlinkage.detail.actions.AccountActionHandler
import com.ixtatia.mbappfamily.accountlinkage.detail.actions.AccountActionHandlerImpl
import com.ixtatia.mbappfamily.accountlinkage.interactor.DeleteAccountInteractor
import com.ixtatia.mbappfamily.accountlinkage.interactor.DeleteAccountInteractorImpl
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.business.TextLinkCreator
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.implementation.SpannableTextLinkCreator
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbnetworkkit.common.TokenProvider

/**
 * Factory class for creating the [AccountDetailViewModel].
 *
 * @param context the context whose application context is used to create the string and text link providers.
 * @param finOrVin the vin of the car that this viewModel is related to.
 * @param linkage the [AccountLinkage] shown in this viewModel.
 */
class AccountDetailViewModelFactory(private val context: Context,
                                    private val finOrVin: String,
                                    private val linkage: AccountLinkage
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the result is cast to T without a check, so a request for any
     * other ViewModel type compiles but fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val tokenProvider: TokenProvider = IngressKitTokenProvider()
        val accountLinkageService = MBCarKit.accountLinkageService()
        // The interactor is bound to finOrVin, so deletions target the car this factory was
        // created for.
        val deleteAccountInteractor: DeleteAccountInteractor =
                DeleteAccountInteractorImpl(finOrVin, tokenProvider, accountLinkageService)
        // Only the application context reaches the providers, so the view model never holds the
        // context that was passed to the factory.
        val stringProvider: StringProvider = AndroidStringProvider(context.applicationContext.resources)
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        val accountActionHandler: AccountActionHandler = AccountActionHandlerImpl()
        val textLinkCreator: TextLinkCreator = SpannableTextLinkCreator(context.applicationContext)
        val accountLinkageObservable: AccountLinkageObservable = AccountLinkageFactory.getObservable()
        // The linkage given to the factory becomes the view model's initial linkage and fixes
        // which vendorId it follows afterwards.
        return AccountDetailViewModel(linkage, deleteAccountInteractor, errorMessageProvider, accountActionHandler,
                textLinkCreator, accountLinkageObservable) as T
    }
}
