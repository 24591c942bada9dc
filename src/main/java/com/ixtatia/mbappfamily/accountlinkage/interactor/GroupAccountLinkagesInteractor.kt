/*
 * Contract for fetching one account linkage group: the caller's Callback is told when loading
 * starts, then gets either the group or an error, and observer support comes from
 * AccountLinkageObservable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface GroupAccountLinkagesInteractor : AccountLinkageObservable {
    fun loadGroup(callback: Callback)

    interface Callback {
        fun onLinkageGroupReceived(group: AccountLinkageGroup)

        fun onLoadingGroup()

        fun onLoadingError(error: ResponseError<out RequestError>?)
    }
}
