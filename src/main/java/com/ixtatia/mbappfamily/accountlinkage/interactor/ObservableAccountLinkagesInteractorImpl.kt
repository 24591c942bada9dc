/*
 * Fetches all linkage groups, logs the outcome and returns a FutureTask backed by a TaskObject,
 * which the loader's callbacks complete or fail. Before completing, each group keeps only accounts
 * with a non-blank vendor id and a non-null connection state. Groups left with no accounts are
 * dropped. Observer calls are delegated to the injected observable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class ObservableAccountLinkagesInteractorImpl(private val loader: AccountLinkageLoader,
                                                       observable: AccountLinkageObservable) : ObservableAccountLinkagesInteractor,
        AccountLinkageObservable by observable {

    override fun loadAccounts(): FutureTask<List<AccountLinkageGroup>, ResponseError<out RequestError>> {
        val task = TaskObject<List<AccountLinkageGroup>, ResponseError<out RequestError>>()
        loader.loadGroups()
                .onComplete {
                    // The logged count is taken before filtering, so it can exceed the number of
                    // groups delivered.
                    MBLoggerKit.d("Fetched ${it.size} account linkage groups.")
                    task.complete(filterAccounts(it))
                }
                .onFailure {
                    MBLoggerKit.re("Failed to fetch account groups.", it)
                    task.fail(it)
                }
        return task.futureTask()
    }

    /**
     * For example, G1 with accounts [valid, blank vendor] and G2 with [null state] yield [G1 with
     * only its valid account], because G2 becomes empty and is removed.
     */
    private fun filterAccounts(groups: List<AccountLinkageGroup>) =
            groups.map {
                it.copy(accounts = it.accounts.filterInvalidAccounts())
            }.filter {
                it.accounts.isNotEmpty()
            }

    private fun List<AccountLinkage>.filterInvalidAccounts() = filter {
        it.vendorId.isNotBlank() && it.connectionState != null
    }
}
