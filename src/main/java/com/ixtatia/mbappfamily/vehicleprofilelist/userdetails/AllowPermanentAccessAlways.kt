/*
 * Clears the view model's loading flag once the permanent-access task finishes, whatever the
 * outcome; the task state, result and error it receives are not read.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

internal class AllowPermanentAccessAlways(private val viewModel: UserDetailsViewModel) : (com.ixtatia.mbnetworkkit.task.TaskState, kotlin.Unit?, com.ixtatia.mbnetworkkit.networking.ResponseError<out com.ixtatia.mbnetworkkit.networking.RequestError>?) -> kotlin.Unit {

    override fun invoke(taskState: com.ixtatia.mbnetworkkit.task.TaskState, result: kotlin.Unit?, error: com.ixtatia.mbnetworkkit.networking.ResponseError<out com.ixtatia.mbnetworkkit.networking.RequestError>?) {
        with(viewModel) {
            with(this.loading) {
                // postValue can be called off the main thread.
                postValue(false)
            }
        }
    }
}
