/*
 * Works out the account-linkage summary state for one vehicle from the services MBCarKit loads for
 * it. A null id, or a null or empty service list, gives DEFAULT with no account type. If any
 * service is missing an account linkage, the result is DEFAULT plus whatever
 * missingAccountTypeIfOnlyOne returns for the whole list. Otherwise the result is COMPLETED. The
 * result helper defaults the account type to null, so only the missing-linkage branch sets it.
 */
package com.ixtatia.mbappfamily.vehicleassignment.summary.interactor

import com.ixtatia.mbappfamily.utils.extensions.missingAccountTypeIfOnlyOne
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbcarkit.business.model.services.Service

/**
 * Impl for [AccountLinkageItemStateInteractor]
 */
class AccountLinkageItemStateInteractorImpl(
    private val carKit: MBCarKit
) : AccountLinkageItemStateInteractor {

    override fun loadAccountLinkageItemState(finOrVin: String?): AccountLinkageItemStateInteractor.AccountLinkageResult =
        finOrVin?.let {
            val services = carKit.loadServicesForVin(it)
            if (services.isNullOrEmpty()) {
                result(summaryItemState = SummaryItemState.DEFAULT)
            } else if (services.any { service -> service.hasMissingAccountLinkage }) {
                result(
                    summaryItemState = SummaryItemState.DEFAULT,
                    missingAccountLinkage = missingAccountTypeIfOnlyOne(services)
                )
            } else {
                result(
                    summaryItemState = SummaryItemState.COMPLETED
                )
            }
        } ?: result(summaryItemState = SummaryItemState.DEFAULT)

    private fun result(summaryItemState: SummaryItemState, missingAccountLinkage: AccountType? = null): AccountLinkageItemStateInteractor.AccountLinkageResult =
        AccountLinkageItemStateInteractor.AccountLinkageResult(
            summaryItemState,
            missingAccountLinkage
        )

    /**
     * A service counts as unlinked only when both missingData and its missingAccountLinkage are
     * non-null; a null missingData counts as linked.
     */
    private val Service.hasMissingAccountLinkage
        get() = this.missingData?.missingAccountLinkage != null
}
