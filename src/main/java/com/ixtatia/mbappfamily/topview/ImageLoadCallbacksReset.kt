/*
 * Completion callback for a top-view image load task that receives the task state, result map and
 * error but uses none of them.
 */
package com.ixtatia.mbappfamily.topview

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskState

// Drops the registered listeners once loading has finished, whatever the outcome.
internal class ImageLoadCallbacksReset(private val completion: ImageLoadCompletion) : (TaskState, Map<String, ByteArray>?, ResponseError<out RequestError>?) -> Unit {
    override fun invoke(taskState: TaskState, result: Map<String, ByteArray>?, error: ResponseError<out RequestError>?) {
        // Assigning empty lambdas means a later into() on the same loader invokes nothing until
        // new listeners are registered.
        completion.loader.asynchronousLoadingCallback = {}
        completion.loader.successCallback = {}
        completion.loader.failureCallback = {}
    }
}
