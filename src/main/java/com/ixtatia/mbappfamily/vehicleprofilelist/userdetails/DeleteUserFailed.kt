/*
 * Handles a failed delete task by sending the view model's unit failure event and then logging the
 * error at debug level.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import com.ixtatia.mbloggerkit.MBLoggerKit

internal class DeleteUserFailed(private val viewModel: UserDetailsViewModel) : (com.ixtatia.mbnetworkkit.networking.ResponseError<out com.ixtatia.mbnetworkkit.networking.RequestError>?) -> kotlin.Unit {

    override fun invoke(error: com.ixtatia.mbnetworkkit.networking.ResponseError<out com.ixtatia.mbnetworkkit.networking.RequestError>?) {
        with(viewModel) {
            with(this.deleteUserFailedEvent) {
                sendEvent()
            }
        }
        // A null error is logged as "null".
        MBLoggerKit.d("Failed to delete user. $error")
    }
}
