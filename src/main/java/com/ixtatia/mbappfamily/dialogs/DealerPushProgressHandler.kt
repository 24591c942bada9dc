/*
 * Serves as a three-argument callback for a dealer update task. It hides the save progress
 * indicator whatever task state, item or error it receives.
 */
package com.ixtatia.mbappfamily.dialogs

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskState

internal class DealerPushProgressHandler(
    private val viewModel: DealerActionDialogViewModel
) : (TaskState, Unit?, ResponseError<out RequestError>?) -> Unit {

    override fun invoke(state: TaskState, item: Unit?, error: ResponseError<out RequestError>?) {
        viewModel.saveProgressVisible.postValue(false)
    }
}
