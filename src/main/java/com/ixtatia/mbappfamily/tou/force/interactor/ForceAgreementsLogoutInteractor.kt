package com.ixtatia.mbappfamily.tou.force.interactor

/** Logs the user out when they decline the agreements they must accept. */
interface ForceAgreementsLogoutInteractor {

    interface Callback {
        fun onLogoutFinalized()
    }

    fun logout(callback: Callback)
}
