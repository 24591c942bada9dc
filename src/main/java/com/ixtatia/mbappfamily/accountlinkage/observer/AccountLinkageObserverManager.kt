package com.ixtatia.mbappfamily.accountlinkage.observer

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage

interface AccountLinkageObserver {
    fun onLinkageChanged(linkage: AccountLinkage)
}

/** Where screens register to hear of changed account linkages. */
interface AccountLinkageObservable {
    fun addLinkageObserver(observer: AccountLinkageObserver)
    fun removeLinkageObserver(observer: AccountLinkageObserver)
}

/** Where a changed account linkage (connected, removed) is announced. */
interface AccountLinkageNotifyable {
    fun notifyLinkageChanged(linkage: AccountLinkage)
}

/**
 * The one process-wide list of linkage observers.
 */
object AccountLinkageObserverManager : AccountLinkageObservable, AccountLinkageNotifyable {

    private val observers = mutableSetOf<AccountLinkageObserver>()

    @Synchronized
    override fun addLinkageObserver(observer: AccountLinkageObserver) {
        observers.add(observer)
    }

    @Synchronized
    override fun removeLinkageObserver(observer: AccountLinkageObserver) {
        observers.remove(observer)
    }

    override fun notifyLinkageChanged(linkage: AccountLinkage) {
        synchronized(this) { observers.toList() }.forEach { it.onLinkageChanged(linkage) }
    }
}
