package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * Object state is process-wide, so the flag is shared by every dialog instance.
 */
object DepartureTimeEvAssistantHelper {
    // Mark the EV_ASSISTANT(Switch status)
    // Whether the EV Assistant switch may be refreshed from the next view state.
    var evAssistantStatusCanUpdate = false

    /**
     * Get common parameters
     * @param onSuccess     Callback when success.
     * @param onError       Callback when failed.
     */
    fun fetchParams(
        onSuccess: (Map<String, String>) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        // Refreshes the token first, so the Authorization header carries a current access token.
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                MBIngressKit.userService().loadUser(token.accessToken).onComplete {
                    // Headers are delivered only after loadUser completes for the same token.
                    onSuccess(buildHeaders(token.accessToken))
                }.onFailure {
                    // The user load fails with a ResponseError, which is no Throwable.
                    onError(null)
                    MBLoggerKit.e("DepartureTimeEvAssistant fetchCommonParams Error : $it")
                }
            }
            .onFailure {
                onError(it)
                MBLoggerKit.e("DepartureTimeEvAssistant fetchCommonParams Error : ${it?.message}")
            }
    }

    private fun buildHeaders(plainToken: String): Map<String, String> {
        return hashMapOf(
            DepartureTimeEvAssistantConstants.AUTHORIZATION to "${DepartureTimeEvAssistantConstants.BEARER}$plainToken",
        )
    }
}
