package com.ixtatia.mbappfamily.accountlinkage

import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObserver

/**
 * A view model that hears of changed account linkages while it lives.
 */
abstract class AccountLinkageObservingViewModel(
    private val observable: AccountLinkageObservable
) : ViewModel(), AccountLinkageObserver {

    init {
        observable.addLinkageObserver(this)
    }

    override fun onCleared() {
        super.onCleared()
        observable.removeLinkageObserver(this)
    }
}
