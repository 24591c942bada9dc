package com.ixtatia.mbappfamily.accountlinkage.detail.actions

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageActionType
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageAction

/** What selecting an account action leads to. */
sealed class ExecutableAccountAction {
    /** Open the provider's page at [url] to connect the account. */
    data class Connect(val url: String) : ExecutableAccountAction()
    object Delete : ExecutableAccountAction()
    object None : ExecutableAccountAction()
}

interface AccountActionHandler {
    fun couldHandleAction(action: AccountLinkageAction): Boolean
    fun getExecutableAction(linkage: AccountLinkage, action: AccountLinkageAction): ExecutableAccountAction
}

/**
 * Connects through the action's address and deletes; other actions are not offered.
 */
class AccountActionHandlerImpl : AccountActionHandler {

    override fun couldHandleAction(action: AccountLinkageAction): Boolean =
        action.type == AccountLinkageActionType.CONNECT || action.type == AccountLinkageActionType.DELETE

    override fun getExecutableAction(linkage: AccountLinkage, action: AccountLinkageAction): ExecutableAccountAction =
        when (action.type) {
            AccountLinkageActionType.CONNECT -> action.url?.let { ExecutableAccountAction.Connect(it) } ?: ExecutableAccountAction.None
            AccountLinkageActionType.DELETE -> ExecutableAccountAction.Delete
            else -> ExecutableAccountAction.None
        }
}
