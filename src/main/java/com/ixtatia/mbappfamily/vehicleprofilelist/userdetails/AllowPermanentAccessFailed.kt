/*
 * Handles a failed permanent-access task: it sends the view model's failure event, then logs the
 * error at error level.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import com.ixtatia.mbloggerkit.MBLoggerKit

internal class AllowPermanentAccessFailed(private val viewModel: UserDetailsViewModel) : (com.ixtatia.mbnetworkkit.networking.ResponseError<out com.ixtatia.mbnetworkkit.networking.RequestError>?) -> kotlin.Unit {

    override fun invoke(error: com.ixtatia.mbnetworkkit.networking.ResponseError<out com.ixtatia.mbnetworkkit.networking.RequestError>?) {
        with(viewModel) {
            with(this.allowPermanentAccessFailedEvent) {
                sendEvent()
            }
        }
        // A null error is logged as the text "null".
        MBLoggerKit.e("Failed to upgrade temporary user. $error")
    }
}
