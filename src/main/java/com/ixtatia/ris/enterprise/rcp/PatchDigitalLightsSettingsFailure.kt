/*
 * Failure callback for patching the digital lights settings: it writes an error log and then fails
 * the deferred task from its constructor, so the awaiting caller gets the error.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

internal class PatchDigitalLightsSettingsFailure(private val deferredTask: TaskObject<Unit, ResponseError<LeafPageError>>) : (ResponseError<out RequestError>) -> Unit {
    override fun invoke(e: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve DigitalLightsSetting")
        // Before failing the task, the error is converted into the LeafPageError form that matches
        // the task's declared error type.
        deferredTask.fail(e.getLeafPageError())
    }
}
