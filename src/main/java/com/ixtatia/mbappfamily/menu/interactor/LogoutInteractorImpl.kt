/*
 * Handles the stages of a profile logout. At the start it disables push notifications on a
 * background coroutine and returns false. Once logout has finished, whether successfully or not,
 * it sends the SDK logout message if the socket is open, destroys app-family state and returns
 * true.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.login.ProfileLogoutState
import com.ixtatia.mbappfamily.settings.PushSettingsHandler
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbmobilesdk.MBMobileSDK
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.socket.SocketService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LogoutInteractorImpl(
    private val pushSettingsHandler: PushSettingsHandler,
    private val appFamily: MBAppFamily,
    private val mobileSdk: MBMobileSDK,
    private val tokenProvider: TokenProvider,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : LogoutInteractor {

    /**
     * STARTED returns false at once without waiting for the launched job, so push unregistration
     * may still be running when a FINISHED state arrives.
     */
    override fun handleLogoutState(state: ProfileLogoutState): Boolean = when (state) {
        ProfileLogoutState.STARTED -> {
            scope.launch {
                // With no token available, unregistration is skipped silently.
                tokenProvider.tokenOrNull()?.let { token -> unregisterFromPushes(token) }
            }
            false
        }

        // finalizeLogout returns Unit, and let maps that to true, so both finished states are
        // finalized the same way.
        ProfileLogoutState.FINISHED_SUCCESS, ProfileLogoutState.FINISHED_ERROR -> finalizeLogout()
            .let { true }
    }

    suspend fun unregisterFromPushes(token: String) {
        pushSettingsHandler.disablePushNotifications(token)
    }

    private fun finalizeLogout() {
        // The logout message is sent only while the socket is not disposed. destroyAfterLogout
        // runs either way, after the send, so the message goes out before teardown.
        if (!SocketService.isSocketDisposed()) {
            mobileSdk.sendLogoutMessage()
        }
        appFamily.destroyAfterLogout()
    }
}
