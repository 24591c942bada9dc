package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage

interface AccountLinkageConsentInteractor {
    /** Tells the back end that the user agreed to link the account. */
    fun sendApproval(accountLinkage: AccountLinkage)
}
