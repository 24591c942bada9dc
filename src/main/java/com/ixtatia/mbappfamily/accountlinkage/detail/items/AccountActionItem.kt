/*
 * Recycler row for one account linkage action: the bound layout reads the action's label and an
 * observable enabled flag, and a click on the row reports the stored action to Events.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail.items

import androidx.databinding.ObservableBoolean
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageAction
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

class AccountActionItem(private val action: AccountLinkageAction, private val events: Events) : MBBaseRecyclerItem() {
    interface Events {
        fun onActionSelected(action: AccountLinkageAction)
    }
    val actionTitle: String = action.label
    val actionEnabled = ObservableBoolean(true)
    /**
     * Plain property over actionEnabled, so setting it from code also updates the bound layout.
     */
    var enabled: Boolean get() = actionEnabled.get()
        set(value) { actionEnabled.set(value) }
    override fun getLayoutRes(): Int = R.layout.item_account_action
    override fun getModelId(): Int = BR.model
    fun onActionClicked() {
        events.onActionSelected(action)
    }
}
