/*
 * The account linkage screens report through these calls what they showed and what the user chose;
 * the implementing host then moves between the screens.
 */
package com.ixtatia.mbappfamily.accountlinkage

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup

/**
 * The host of the account linkage screens: moves between them.
 */
interface AccountLinkageCallback {
    fun onAccountGroupShown(group: AccountLinkageGroup)
    fun onFinishLinkage()
    fun onAccountRemoved(linkage: AccountLinkage)
    fun onSuccessShown(linkage: AccountLinkage?)
    fun onTypeOverviewShown()
    fun onShowAccountGroup(group: AccountLinkageGroup)
    /**
     * Gets the linkage together with the address to open for connecting it.
     */
    fun onConnectAccount(linkage: AccountLinkage, url: String)
    fun onShowAccountDetails(linkage: AccountLinkage)
    fun onAccountDetailsShown(linkage: AccountLinkage)
    fun onConsentShown()
}
