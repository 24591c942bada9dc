/*
 * Handles a failed available-leaf-pages-groups request by logging a fixed message and failing the
 * TaskObject it was built with.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPagesGroups

/** Failure handler for [RcpLeafPagesService.getAvailableLeafPagesGroups] */
internal class AvailableLeafPagesGroupsFailureHandler(private val deferredTask: TaskObject<AvailableLeafPagesGroups, ResponseError<LeafPageError>>): (ResponseError<LeafPageError>) -> Unit {
    /**
     * The parameter is ResponseError<LeafPageError>, not ResponseError<out RequestError> as in the
     * other failure handlers, so this instance only fits callbacks that already produce leaf-page
     * errors; getLeafPageError is still applied before failing.
     */
    override fun invoke(error: ResponseError<LeafPageError>) {
        MBLoggerKit.e("Cannot retrieve AvailableLeafPagesGroups")
        deferredTask.fail(error = error.getLeafPageError())
    }
}
