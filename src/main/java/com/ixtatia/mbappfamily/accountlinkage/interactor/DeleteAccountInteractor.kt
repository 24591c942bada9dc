/*
 * Contract for deleting one account linkage, returning a FutureTask that yields the updated
 * linkage or a response error.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface DeleteAccountInteractor {

    fun deleteAccount(linkage: AccountLinkage) : FutureTask<AccountLinkage, ResponseError<out RequestError>>

}
