/*
 * Loads account linkage groups by chaining a token request into
 * AccountLinkageService.fetchAccounts and feeding both callbacks into one TaskObject, whose
 * FutureTask is returned. The refresh methods reuse loadGroups, flatten the accounts of all groups
 * and call the given action with the first match; they differ only in the match condition.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.business.AccountLinkageService
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class AccountLinkageLoaderImpl(private val tokenProvider: TokenProvider,
                               val accountLinkageService: AccountLinkageService,
                               val finOrVin: String,
                               val serviceIds: List<Int>?,
                               val redirectUri: String?) : AccountLinkageLoader{

    override fun loadGroups(): FutureTask<List<AccountLinkageGroup>, ResponseError<out RequestError>> {
        val task = TaskObject<List<AccountLinkageGroup>, ResponseError<out RequestError>>()
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // Service ids are sent as strings, so [3, 12] becomes ["3", "12"], and a null list
                // stays null.
                accountLinkageService.fetchAccounts(token, finOrVin, serviceIds?.map { it.toString() }, redirectUri)
                    .onComplete { accountList ->
                        task.complete(accountList.groups)
                    }
                    .onFailure {
                        MBLoggerKit.re("Failed to fetch account groups.", it)
                        task.fail(it)
                    }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>) {
                MBLoggerKit.re("Failed to refresh token.", error)
                // Both failure paths fail the same task, so callers see a fetch error or a token
                // error through one failure callback.
                task.fail(error)
            }
        })
        // Returned at once; the task is completed or failed later from the callbacks above.
        return task.futureTask()
    }

    override fun refreshAccount(linkage: AccountLinkage, action: (AccountLinkage) -> Unit) {
        // Matches by vendorId, so the reloaded entry for that vendor account is found even if its
        // other fields changed.
        refreshBy(action) { it.vendorId == linkage.vendorId }
    }

    override fun refreshAccountByName(name: String, action: (AccountLinkage) -> Unit) {
        refreshBy(action) { it.name == name }
    }

    // Reloads all groups and passes the first account matching the condition to the action.
    private fun refreshBy(postAction: (AccountLinkage) -> Unit, condition: (AccountLinkage) -> Boolean) {
        // Only success is observed here: if loading fails or no account matches, postAction is
        // never called and the caller gets no signal.
        loadGroups().onComplete { groups ->
            groups.flatMap { it.accounts }.firstOrNull(condition)?.let(postAction)
        }
    }
}
