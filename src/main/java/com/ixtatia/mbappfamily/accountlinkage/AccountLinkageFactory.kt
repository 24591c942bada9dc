package com.ixtatia.mbappfamily.accountlinkage

import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageLoader
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageLoaderImpl
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageNotifyable
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObserverManager
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbcarkit.MBCarKit

/**
 * Every createLoader call builds a new loader with its own IngressKitTokenProvider. The two
 * accessors below share one process-wide manager.
 */
@Suppress("unused")
object AccountLinkageFactory {

    /**
     * Creates a new instance of [AccountLinkageLoader].
     * @param finOrVin - The fin or vin to use to load the [com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage]s.
     * @param serviceIds - The service ids to use to load the [com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage]s.
     * @param redirectUri - The redirecturi to use to load the [com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage]s.
     */
    fun createLoader(finOrVin: String, serviceIds: List<Int>?, redirectUri: String?): AccountLinkageLoader =
            AccountLinkageLoaderImpl(IngressKitTokenProvider(), MBCarKit.accountLinkageService(), finOrVin, serviceIds, redirectUri)

    /**
     * getObservable and getNotifyable return the same AccountLinkageObserverManager object under
     * two interfaces, so both sides work on one shared instance.
     */
    fun getObservable(): AccountLinkageObservable = AccountLinkageObserverManager

    fun getNotifyable(): AccountLinkageNotifyable = AccountLinkageObserverManager

}
