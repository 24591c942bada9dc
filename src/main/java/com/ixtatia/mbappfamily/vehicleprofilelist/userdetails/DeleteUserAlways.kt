/*
 * Clears the view model's loading flag once the delete task finishes, on success or failure; the
 * task state, result and error are not read.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

internal class DeleteUserAlways(private val viewModel: UserDetailsViewModel) : (com.ixtatia.mbnetworkkit.task.TaskState, kotlin.Unit?, com.ixtatia.mbnetworkkit.networking.ResponseError<out com.ixtatia.mbnetworkkit.networking.RequestError>?) -> kotlin.Unit {

    override fun invoke(taskState: com.ixtatia.mbnetworkkit.task.TaskState, result: kotlin.Unit?, error: com.ixtatia.mbnetworkkit.networking.ResponseError<out com.ixtatia.mbnetworkkit.networking.RequestError>?) {
        with(viewModel) {
            with(this.loading) {
                // postValue can be called off the main thread.
                postValue(false)
            }
        }
    }
}
