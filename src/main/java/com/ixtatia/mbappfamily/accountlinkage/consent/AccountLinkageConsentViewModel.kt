/*
 * Loads the account linkage group for the consent screen, shows the legal text of its first
 * linkage, and on confirmation records the approval and emits a confirm event. The load starts in
 * init and reports through the interactor's callback, which toggles progressVisible and then
 * either fills consentText or sends an error message. The first linkage is stored in
 * accountLinkage for onConfirmClicked to use, so confirming does nothing until a group has
 * arrived.
 */
package com.ixtatia.mbappfamily.accountlinkage.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageConsentInteractor
import com.ixtatia.mbappfamily.accountlinkage.interactor.GroupAccountLinkagesInteractor
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

class AccountLinkageConsentViewModel(
        private val groupAccountLinkagesInteractor: GroupAccountLinkagesInteractor,
        private val consentInteractor: AccountLinkageConsentInteractor,
        private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * The connect URL in this event has already been checked to be non-null.
     */
    data class ConfirmEvent(val linkage: AccountLinkage, val connectUrl: String)

    private var accountLinkage: AccountLinkage? = null

    val progressVisible = MutableLiveData<Boolean>()
    val consentText = MutableLiveData<String>()
    val errorEvent = MutableLiveEvent<String>()
    /**
     * The content stays hidden while the text is null or blank and appears once real consent text
     * arrives.
     */
    val contentVisible: LiveData<Boolean> = Transformations.map(consentText) { !it.isNullOrBlank() }

    val confirmEvent: MutableLiveEvent<ConfirmEvent> = MutableLiveEvent()
    val cancelEvent = MutableLiveUnitEvent()

    // Loading starts only after all live data fields are initialized.
    init {
        loadGroup()
    }

    fun onConfirmClicked() {
        sendConsentApprovedAndConfirm()
    }

    fun onCancelClicked() {
        cancelEvent.sendEvent()
    }

    private fun loadGroup() {
        groupAccountLinkagesInteractor.loadGroup(object : GroupAccountLinkagesInteractor.Callback {
            override fun onLoadingGroup() {
                onLoading()
            }
            override fun onLinkageGroupReceived(group: AccountLinkageGroup) {
                onLoadingFinished()
                // Only the first account of the group is used, and an empty group is reported as
                // the default error with no response error attached.
                val linkage = group.accounts.firstOrNull()
                if (linkage != null) {
                    accountLinkage = linkage
                    showConsentText(linkage.legalText)
                } else {
                    notifyDefaultError(null)
                }
            }
            override fun onLoadingError(error: ResponseError<out RequestError>?) {
                onLoadingFinished()
                notifyDefaultError(error)
            }
        })
    }

    private fun sendConsentApprovedAndConfirm() {
        // Nothing happens if no linkage has loaded yet; if the linkage has no connect URL, only an
        // error is logged and no approval is sent.
        accountLinkage?.let { linkage ->
            linkage.getConnectUrl()?.let { url ->
                consentInteractor.sendApproval(linkage)
                // The approval is sent before the event, so the host is asked to open the connect
                // URL only after sendApproval has been called.
                confirmEvent.sendEvent(ConfirmEvent(linkage, connectUrl = url))
            } ?: MBLoggerKit.e("Given linkage does not have a connect url.")
        }
    }

    private fun showConsentText(text: String?) {
        consentText.value = text
    }

    private fun onLoading() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>?) {
        // The message comes from errorMessageProvider, which is given the response error or null
        // in the empty-group case.
        val message = errorMessageProvider.defaultErrorMessage(error)
        errorEvent.sendEvent(message)
    }

}
