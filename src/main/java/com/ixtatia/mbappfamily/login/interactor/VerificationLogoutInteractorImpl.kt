/*
 * Forces a logout. If a user is logged in, it logs out, tears down app state and then notifies the
 * caller. If no one is logged in, it notifies the caller at once.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbingresskit.MBIngressKit

internal class VerificationLogoutInteractorImpl(private val ingressKit: MBIngressKit,
                                                private val appFamily: MBAppFamily) : VerificationLogoutInteractor {

    override fun forceLogout(callback: VerificationLogoutInteractor.Callback) {
        if (ingressKit.authenticationService().isLoggedIn) {
            ingressKit.logout().onAlways { _, _, _ ->
                appFamily.destroyAfterLogout()
                callback.onFinished()
            }
        } else {
            callback.onFinished()
        }
    }
}
