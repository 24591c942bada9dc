/*
 * Binds one provider account of a linkage group to a recycler row. Title and icon read the current
 * linkage on each access, while the connection flag is an observable that update keeps in step
 * with the replaced linkage.
 */
package com.ixtatia.mbappfamily.accountlinkage.overview.items

import androidx.databinding.ObservableBoolean
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountConnectionState
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/**
 * One provider account of a linkage group: its name, icon and whether it is connected.
 */
class AccountOverviewItem(
    private var linkage: AccountLinkage,
    val fallbackIconUrl: String?,
    private val events: Events
) : MBBaseRecyclerItem() {

    interface Events {
        fun onAccountProviderSelected(linkage: AccountLinkage)
    }

    val title: String
        get() = linkage.vendorDisplayName.orEmpty()

    val iconUrl: String?
        get() = linkage.iconUrl

    /**
     * Seeded from the constructor linkage and changed afterwards only by update, so a bound row
     * refreshes without rebinding.
     */
    val connected = ObservableBoolean(linkage.isConnected())

    /**
     * Compares vendor ids only; every other field of the two linkages may differ.
     */
    fun isSameVendor(other: AccountLinkage): Boolean = linkage.vendorId == other.vendorId

    fun update(newLinkage: AccountLinkage) {
        linkage = newLinkage
        connected.set(newLinkage.isConnected())
    }

    fun onItemClicked() = events.onAccountProviderSelected(linkage)

    override fun getLayoutRes(): Int = R.layout.item_account_overview

    override fun getModelId(): Int = BR.model

    private fun AccountLinkage.isConnected() = connectionState == AccountConnectionState.CONNECTED
}
