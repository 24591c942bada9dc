/*
 * Gives account-linkage fragments a common way to report screen events and navigation requests to
 * their host. The callback is picked up in onAttach and dropped in onDetach, so each protected
 * notify method forwards to it only while the fragment is attached. Before attach, after detach,
 * or when the host does not implement AccountLinkageCallback, every notify call does nothing.
 */
package com.ixtatia.mbappfamily.accountlinkage

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment

abstract class BaseAccountLinkageFragment<B : ViewDataBinding, T : ViewModel> : MBBaseViewModelFragment<B, T>() {

    private var callback: AccountLinkageCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves the field null instead of throwing when the host context does not
        // implement AccountLinkageCallback.
        callback = context as? AccountLinkageCallback
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the fragment from holding on to a host it has already left.
        callback = null
    }

    protected fun notifyAccountGroupShown(group: AccountLinkageGroup) {
        callback?.onAccountGroupShown(group)
    }

    protected fun notifyFinish() {
        callback?.onFinishLinkage()
    }

    protected fun notifyAccountRemoved(linkage: AccountLinkage){
        callback?.onAccountRemoved(linkage)
    }

    protected fun notifySuccessShown(linkage: AccountLinkage?) {
        callback?.onSuccessShown(linkage)
    }

    protected fun notifyTypeOverviewShown() {
        callback?.onTypeOverviewShown()
    }

    protected fun notifyShowAccountGroup(group: AccountLinkageGroup) {
        callback?.onShowAccountGroup(group)
    }

    protected fun notifyConnectAccount(linkage: AccountLinkage, url: String) {
        callback?.onConnectAccount(linkage, url)
    }

    protected fun notifyShowAccountDetails(linkage: AccountLinkage) {
        callback?.onShowAccountDetails(linkage)
    }

    protected fun notifyAccountDetailsShown(linkage: AccountLinkage) {
        callback?.onAccountDetailsShown(linkage)
    }

    protected fun notifyConsentShown() {
        callback?.onConsentShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
