/*
 * Handles a failed digital lights request by logging and failing the shared conversion task.
 * Implementing the function type lets an instance stand in directly as the request's failure
 * callback.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** Failure handler for [RcpLeafPagesService.getDigitalLightsSetting] */
internal class DigitalLightsSettingFailureHandler(private val deferredTask: ResultConversionTask<DigitalLightsSetting, ResponseError<LeafPageError>>): (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve DigitalLightsSetting")
        // getLeafPageError adapts an error of any RequestError subtype to the
        // ResponseError<LeafPageError> type that the task's fail expects.
        deferredTask.fail(error = error.getLeafPageError())
    }
}
