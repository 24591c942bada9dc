/*
 * An interactor that returns account linkage groups as an asynchronous FutureTask, which completes
 * with the list or fails with a response error, and that also exposes linkage observer support.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface ObservableAccountLinkagesInteractor : AccountLinkageObservable {
    fun loadAccounts(): FutureTask<List<AccountLinkageGroup>, ResponseError<out RequestError>>
}
