package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError

/** Failure handler for [RcpLeafPagesService.getAmbientLightingSettings] */
internal class AmbientLightingSettingsFailureHandler(private val deferredTask: ResultConversionTask):
    (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        // The log line is fixed text and carries none of the error's details. Those reach callers
        // only through the task failure.
        MBLoggerKit.e("Cannot retrieve AmbientLightingSettings")
        deferredTask.fail(error = error.getLeafPageError())
    }
}
