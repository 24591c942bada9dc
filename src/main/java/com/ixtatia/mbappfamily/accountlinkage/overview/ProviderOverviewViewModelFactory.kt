/*
 * Builds the providers overview view model and picks how its linkages are loaded. An explicit
 * account type wins over the group's type, and with either one the interactor is limited to that
 * type. Without both, the interactor takes the first group the loader returns. Service ids reach
 * the loader only in that last case.
 */
package com.ixtatia.mbappfamily.accountlinkage.overview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageFactory
import com.ixtatia.mbappfamily.accountlinkage.interactor.FirstGroupAccountLinkagesInteractor
import com.ixtatia.mbappfamily.accountlinkage.interactor.GroupAccountLinkagesInteractor
import com.ixtatia.mbappfamily.accountlinkage.interactor.GroupAccountLinkagesInteractorImpl
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType

/**
 * Builds the providers overview for a given group, the group of an account type, or the first
 * group of the given services.
 */
class ProviderOverviewViewModelFactory(
    private val context: Context,
    private val linkageGroup: AccountLinkageGroup?,
    private val accountType: AccountType?,
    private val finOrVin: String,
    private val serviceIds: List<Int>?,
    private val redirectUri: String?
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: a ProviderOverviewViewModel is returned whatever class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val observable = AccountLinkageFactory.getObservable()
        // Service ids pass only when neither a type nor a group is given; with accountType set and
        // serviceIds [1, 2], the loader gets null.
        val loader = AccountLinkageFactory.createLoader(finOrVin, serviceIds?.takeIf { accountType == null && linkageGroup == null }, redirectUri)
        val type = accountType ?: linkageGroup?.accountType
        val interactor: GroupAccountLinkagesInteractor = if (type != null) {
            GroupAccountLinkagesInteractorImpl(loader, type, observable)
        } else {
            FirstGroupAccountLinkagesInteractor(loader, observable)
        }
        val errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(context.applicationContext.resources))
        return ProviderOverviewViewModel(errorMessageProvider, interactor) as T
    }
}
