/*
 * Loads all account linkage groups and hands the first one in the list to a callback, after first
 * signalling that loading has begun. An empty list is reported as a request error, and a failed
 * load passes its error to the callback unchanged. Observer calls are delegated to the injected
 * observable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class FirstGroupAccountLinkagesInteractor(private val loader: AccountLinkageLoader,
                                                   observable: AccountLinkageObservable)
    : GroupAccountLinkagesInteractor,
        AccountLinkageObservable by observable {

    override fun loadGroup(callback: GroupAccountLinkagesInteractor.Callback) {
        callback.onLoadingGroup()
        loader.loadGroups()
                .onComplete {
                    // An empty list gives no first group, so the elvis branch reports a private
                    // error type wrapped as a request error.
                    it.firstOrNull()?.let { linkageGroup ->
                        callback.onLinkageGroupReceived(linkageGroup)
                    } ?: run {
                        callback.onLoadingError(ResponseError.requestError(NoAccountGroupAvailableError()))
                    }
                }
                .onFailure {
                    callback.onLoadingError(it)
                }
    }

    private class NoAccountGroupAvailableError : RequestError
}
