/*
 * Loads one account linkage group as soon as it is built and turns it into LiveData that the
 * overview screen binds to: a progress flag, header banner fields, the provider items and the
 * group itself. Loading runs through GroupAccountLinkagesInteractor callbacks, which switch
 * progressVisible around the result and send a default error message on failure. All items share
 * one events object, so choosing a provider ends in showAccountEvent, and linkage changes from
 * onLinkageChanged update the matching item in place.
 */
package com.ixtatia.mbappfamily.accountlinkage.overview

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageObservingViewModel
import com.ixtatia.mbappfamily.accountlinkage.interactor.GroupAccountLinkagesInteractor
import com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.utils.extensions.createFromSource
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

class ProviderOverviewViewModel(private val errorMessageProvider: ErrorMessageProvider,
                                groupsInteractor : GroupAccountLinkagesInteractor) :
    AccountLinkageObservingViewModel(groupsInteractor){

    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val headerImageUrl: MutableLiveData<String> = MutableLiveData()
    val headerTitle: MutableLiveData<String> = MutableLiveData()
    val headerDescription: MutableLiveData<String> = MutableLiveData()
    val items: MutableLiveArrayList<AccountOverviewItem> = MutableLiveArrayList()
    /**
     * Holds the last loaded group, so an observer attached after loading, such as the fragment's,
     * still receives it.
     */
    val accountGroup: MutableLiveData<AccountLinkageGroup> = MutableLiveData()

    val showAccountEvent: MutableLiveEvent<AccountLinkage> = MutableLiveEvent()

    val errorEvent = MutableLiveEvent<String>()
    /**
     * One listener shared by every item built in toItem; a selection becomes a showAccountEvent.
     */
    private val events = object : AccountOverviewItem.Events {

        override fun onAccountProviderSelected(linkage: AccountLinkage) {
            notifyShowAccount(linkage)
        }
    }

    /**
     * Loading starts in the constructor, before any view observes these fields.
     */
    init {
        loadAccounts(groupsInteractor)
    }

    override fun onLinkageChanged(linkage: AccountLinkage) {
        updateAccount(linkage)
    }

    private fun loadAccounts(interactor: GroupAccountLinkagesInteractor) {
        // The callbacks set LiveData values directly, which LiveData only allows on the main
        // thread.
        interactor.loadGroup(object : GroupAccountLinkagesInteractor.Callback {
            override fun onLoadingGroup() {
                onLoading()
            }

            override fun onLinkageGroupReceived(group: AccountLinkageGroup) {
                onLoadingFinished()
                showAccounts(group)
            }

            override fun onLoadingError(error: ResponseError<out RequestError>?) {
                onLoadingFinished()
                notifyDefaultError(error)
            }
        })
    }

    private fun showAccounts(accountGroup: AccountLinkageGroup) {
        notifyGroupLoaded(accountGroup)
        adjustHeader(accountGroup)

        // The group's iconUrl is passed to every item as its fallback icon.
        items.createFromSource(accountGroup.accounts) { toItem(it, accountGroup.iconUrl) }
    }

    private fun adjustHeader(accountGroup: AccountLinkageGroup) {
        headerImageUrl.value = accountGroup.bannerImageUrl
        headerTitle.value = accountGroup.bannerTitle
        headerDescription.value = accountGroup.description
    }

    /**
     * Only the first item with the same vendor is updated; nothing happens when items is null or
     * no item matches, for example for a linkage that toItem left out.
     */
    private fun updateAccount(linkage: AccountLinkage) {
        items.value
            ?.firstOrNull { it.isSameVendor(linkage) }
            ?.update(linkage)
    }

    private fun notifyGroupLoaded(accountGroup: AccountLinkageGroup) {
        this.accountGroup.value = accountGroup
    }

    private fun notifyShowAccount(accountLinkage: AccountLinkage) {
        showAccountEvent.sendEvent(accountLinkage)
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun onLoading() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }

    private fun toItem(accountLinkage : AccountLinkage, fallbackIconUrl : String?) : AccountOverviewItem? {

        // An account without connectionState produces no item: for a group of three accounts where
        // one has a null state, toItem gives two items and one null.
        return if (accountLinkage.connectionState != null) {
            AccountOverviewItem(
                accountLinkage,
                fallbackIconUrl,
                events
            )
        } else {
            null
        }
    }
}
