/*
 * Contract for loading a vehicle's account linkage groups as a FutureTask, and for reloading them
 * to find one account again, matched from an existing linkage or by name.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface AccountLinkageLoader {

    fun loadGroups(): FutureTask<List<AccountLinkageGroup>, ResponseError<out RequestError>>

    fun refreshAccount(linkage: AccountLinkage, action: (AccountLinkage) -> Unit)

    fun refreshAccountByName(name: String, action: (AccountLinkage) -> Unit)
}
