/*
 * Builds an AccountLinkageConsentViewModel for one vehicle and one service. It wires three
 * collaborators: a group-linkage interactor, a consent interactor and an error-message provider.
 * The group-linkage interactor loads linkages for just this serviceId, using the redirect URI from
 * the app's account-linkage URL provider, and is given the account type and the observable shared
 * through AccountLinkageFactory. The consent interactor is bound to the same finOrVin. Error text
 * is resolved from the application's resources.
 */
package com.ixtatia.mbappfamily.accountlinkage.consent

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageFactory
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageConsentInteractorImpl
import com.ixtatia.mbappfamily.accountlinkage.interactor.GroupAccountLinkagesInteractorImpl
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType

class AccountLinkageConsentViewModelFactory(
    private val context: Context,
    private val finOrVin: String,
    private val serviceId: Int,
    private val type: AccountType
) : ViewModelProvider.Factory {

    /**
     * The modelClass argument is ignored and the cast is unchecked, so this factory should only be
     * asked for AccountLinkageConsentViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountLinkageConsentViewModel(
        GroupAccountLinkagesInteractorImpl(
            AccountLinkageFactory.createLoader(
                finOrVin,
                listOf(serviceId),
                MBAppFamily.accountLinkageUrlProvider(context).redirectUri
            ),
            type,
            AccountLinkageFactory.getObservable()
        ),
        AccountLinkageConsentInteractorImpl(
            finOrVin,
            IngressKitTokenProvider(),
            MBCarKit.accountLinkageService()
        ),
        DefaultErrorMessageProvider(AndroidStringProvider(context.applicationContext.resources))
    ) as T
}
