/*
 * Logs the user out through the ingress kit at most once per instance, then destroys the app
 * family SDK and notifies the caller. A state enum blocks every later call once a logout has
 * started, and nothing sets it back to NONE.
 */
package com.ixtatia.mbappfamily.tou.force.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit

class ForceAgreementsLogoutInteractorImpl(
        private val ingress: MBIngressKit,
        private val sdk: MBAppFamily

) : ForceAgreementsLogoutInteractor {

    private var state: LogoutState = LogoutState.NONE

    /**
     * @see [ForceAgreementsLogoutInteractor.logout].
     */
    override fun logout(callback: ForceAgreementsLogoutInteractor.Callback) {

        if (state.logoutAllowed.not()) {
            MBLoggerKit.e("Ignored logout() call. Current state is $state.")
            return
        }

        state = LogoutState.PENDING
        // Teardown and the callback run in onAlways, so they happen whether the logout request
        // succeeded or failed.
        ingress.logout().onAlways { resultState, _, _ ->
            MBLoggerKit.d("Finished logout call. Result state is $resultState.")
            sdk.destroyAfterLogout()
            callback.onLogoutFinalized()
            state = LogoutState.COMPLETE
        }
    }

    private enum class LogoutState(val logoutAllowed: Boolean) {
        NONE(true),
        PENDING(false),
        COMPLETE(false)
    }

}
