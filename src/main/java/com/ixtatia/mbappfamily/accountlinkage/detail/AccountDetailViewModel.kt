/*
 * Drives an account linkage detail screen by exposing header, description and action item state as
 * LiveData and reporting outcomes as one-shot events. The constructor linkage is rendered once at
 * init. After that, onLinkageChanged, fed by the observable passed to the superclass, re-renders
 * only updates with the same vendorId. A selected item calls handleSelectedAction, which asks
 * AccountActionHandler what to do and sends a connect or delete event. The screen then calls
 * continueAccountDeletion to run the delete request, and while it runs the items are disabled and
 * progressVisible is true.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageObservingViewModel
import com.ixtatia.mbappfamily.accountlinkage.detail.actions.AccountActionHandler
import com.ixtatia.mbappfamily.accountlinkage.detail.actions.ExecutableAccountAction
import com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem
import com.ixtatia.mbappfamily.accountlinkage.interactor.DeleteAccountInteractor
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.TextLinkCreator
import com.ixtatia.mbappfamily.utils.extensions.createFromSource
import com.ixtatia.mbappfamily.utils.extensions.linkifyDescription
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageAction
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

/**
 * A simple [AccountDetailViewModel], that keeps track of the currently displayed [AccountLinkage]
 * and handles [AccountActionItem] selections through the [AccountActionHandler].
 */
class AccountDetailViewModel(accountLinkage: AccountLinkage,
                             private val deleteAccountInteractor: DeleteAccountInteractor,
                             private val errorMessageProvider: ErrorMessageProvider,
                             private val accountActionHandler: AccountActionHandler,
                             private val textLinkCreator: TextLinkCreator,
                             accountLinkageObservable: AccountLinkageObservable
) : AccountLinkageObservingViewModel(accountLinkageObservable) {

    /**
     * Rebuilt from linkage.actions only when the action list differs from the previous one, and
     * every item shares actionEvents as its callback.
     */
    val items = MutableLiveArrayList<AccountActionItem>()

    val headerImageUrl = MutableLiveData<String>()
    val headerDescription = MutableLiveData<String>()
    val actionsDescription = MutableLiveData<CharSequence>()
    val progressVisible = MutableLiveData<Boolean>().apply { value = false }

    // Header is visible as soon as there is an image or a description to show
    val headerVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Both sources evaluate the same expression over both fields, so the result always
        // reflects the latest pair; for example a null bannerUrl with userAccountId "abc" gives
        // true, and two blank values give false.
        addSource(headerImageUrl) {
            value = !headerImageUrl.value.isNullOrBlank() || !headerDescription.value.isNullOrBlank()
        }
        addSource(headerDescription) {
            value = !headerImageUrl.value.isNullOrBlank() || !headerDescription.value.isNullOrBlank()
        }
    }

    val connectAccountEvent = MutableLiveEvent<ConnectAccountEvent>()
    /**
     * Carries the vendor display name, or an empty string when that name is null, so the payload
     * is never null.
     */
    val deleteAccountEvent = MutableLiveEvent<String>()
    val accountDeletedEvent = MutableLiveEvent<AccountLinkage>()
    val showUrlEvent = MutableLiveEvent<String>()
    val errorEvent = MutableLiveEvent<String>()

    /**
     * Replaced only by onLinkageChanged; action handling, events and the delete request all read
     * this current value rather than the constructor argument.
     */
    var linkage: AccountLinkage = accountLinkage
        private set

    /**
     * Shared by every item, so any selection is resolved by handleSelectedAction against the
     * current linkage.
     */
    private val actionEvents = object : AccountActionItem.Events {
        override fun onActionSelected(action: AccountLinkageAction) {
            handleSelectedAction(action)
        }
    }

    init {
        showDetails(null, accountLinkage)
    }

    override fun onLinkageChanged(linkage: AccountLinkage) {
        // We are only interested in changes of the currently shown linkage!
        if (this.linkage.vendorId != linkage.vendorId) return

        // The old value is kept so showDetails can compare its actions and connection state with
        // the new one.
        val previousDetailLinkage = this.linkage
        this.linkage = linkage
        showDetails(previousDetailLinkage, linkage)
    }

    /**
     * Header and description are refreshed on every call, but items change only through the first
     * matching branch: a different action list rebuilds them, otherwise a changed connection state
     * disables them. At init previousLinkage is null, so the first branch compares null with the
     * actions.
     */
    private fun showDetails(previousLinkage: AccountLinkage?, linkage: AccountLinkage) {
        headerImageUrl.value = linkage.bannerUrl
        headerDescription.value = linkage.userAccountId

        // Links in the description become callbacks that emit showUrlEvent instead of opening the
        // URL here.
        actionsDescription.value = linkage.linkifyDescription(textLinkCreator) { url: String ->
            notifyShowUrl(url)
        }

        when {
            previousLinkage?.actions != linkage.actions -> {
                items.createFromSource(linkage.actions) { action ->
                    toItem(action)
                }
            }
            // Reached only when the actions are equal; this path never re-enables items, and only
            // a failed deletion calls enableActionItems.
            previousLinkage.connectionState != linkage.connectionState -> {
                disableActionItems()
            }
        }
    }

    private fun enableActionItems() {
        items.value.forEach { item -> item.enabled = true }
    }

    private fun disableActionItems() {
        items.value.forEach { item -> item.enabled = false }
    }

    private fun handleSelectedAction(action: AccountLinkageAction) {
        // The handler decides from the linkage and the action. Connect carries the URL to open,
        // and Delete only emits deleteAccountEvent, since the request itself waits for
        // continueAccountDeletion.
        val executableAction = accountActionHandler.getExecutableAction(linkage, action)
        when (executableAction) {
            is ExecutableAccountAction.Connect -> notifyConnectAccount(executableAction.url)
            ExecutableAccountAction.Delete -> notifyDeleteAccount()
            ExecutableAccountAction.None -> { /* No need for notification */ }
        }
    }

    /**
     * Items are disabled and progress is shown before the request starts. On success the items
     * stay disabled and accountDeletedEvent carries the returned linkage. On failure the items are
     * re-enabled and a default error message is sent. Progress is hidden in either case.
     */
    fun continueAccountDeletion() {
        disableActionItems()
        onLoading()
        deleteAccountInteractor.deleteAccount(linkage)
            .onComplete {
                notifyAccountDeleted(it)
            }
            .onFailure {
                enableActionItems()
                notifyDefaultError(it)
            }
            .onAlways { _, _, _ ->
                onLoadingFinished()
            }
    }

    private fun onLoading() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }

    private fun notifyAccountDeleted(linkage: AccountLinkage) {
        accountDeletedEvent.sendEvent(linkage)
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun notifyConnectAccount(url: String) {
        connectAccountEvent.sendEvent(ConnectAccountEvent(linkage, url))
    }

    private fun notifyDeleteAccount() {
        deleteAccountEvent.sendEvent(linkage.vendorDisplayName.orEmpty())
    }

    private fun notifyShowUrl(url: String) {
        showUrlEvent.sendEvent(url)
    }

    private fun toItem(action: AccountLinkageAction): AccountActionItem? {
        // Actions the handler cannot handle map to null instead of an item.
        return if (accountActionHandler.couldHandleAction(action)) {
            AccountActionItem(action, actionEvents)
        } else {
            null
        }
    }

    data class ConnectAccountEvent(val linkage: AccountLinkage, val url: String)
}
