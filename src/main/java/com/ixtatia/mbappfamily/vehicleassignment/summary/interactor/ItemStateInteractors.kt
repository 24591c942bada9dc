package com.ixtatia.mbappfamily.vehicleassignment.summary.interactor

import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType

/** The state of the service activation step from the states of its sub steps. */
interface ServiceActivationItemStateInteractor {
    fun calculateServiceActivationState(states: List<SummaryItemState>): SummaryItemState
}

/** The state of the account linkage step, and the one missing account type if there is one. */
interface AccountLinkageItemStateInteractor {
    data class AccountLinkageResult(val summaryItemState: SummaryItemState, val missingAccountLinkage: AccountType?)

    fun loadAccountLinkageItemState(finOrVin: String?): AccountLinkageResult
}
