/*
 * Loads all account linkage groups and hands the callback the first group whose account type
 * equals the configured type, after signalling that loading has begun. An empty list or a list
 * with no match is reported as a request error, and a failed load passes its error on unchanged.
 * Observer calls are delegated to the injected observable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class GroupAccountLinkagesInteractorImpl(private val loader: AccountLinkageLoader,
                                                  private val type: AccountType,
                                                  observable: AccountLinkageObservable)
    : GroupAccountLinkagesInteractor,
        AccountLinkageObservable by observable {

    override fun loadGroup(callback: GroupAccountLinkagesInteractor.Callback) {
        callback.onLoadingGroup()
        loader.loadGroups()
                .onComplete {
                    // Only the first match is used: with groups of types A, B, B and type B, the
                    // group at index 1 is delivered.
                    it.firstOrNull {
                        it.accountType == type
                    }?.let { linkageGroup ->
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
