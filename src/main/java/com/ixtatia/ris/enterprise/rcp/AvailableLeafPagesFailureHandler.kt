/*
 * Handles a failed available-leaf-pages request by logging and failing the task. Unlike the
 * settings handlers, it holds a plain TaskObject rather than a ResultConversionTask, so no
 * conversion step is tied to this task type.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPages

/** Failure handler for [RcpLeafPagesService.getAvailableLeafPages] */
internal class AvailableLeafPagesFailureHandler(private val deferredTask: TaskObject<AvailableLeafPages, ResponseError<LeafPageError>>): (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve AvailableLeafPages")
        // Accepts errors of any RequestError subtype and adapts them with getLeafPageError so they
        // fit the task's LeafPageError error type.
        deferredTask.fail(error = error.getLeafPageError())
    }
}
