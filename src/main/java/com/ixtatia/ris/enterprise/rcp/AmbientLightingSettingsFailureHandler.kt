/*
 * Handles a failed ambient lighting request by logging a fixed message and then failing the shared
 * conversion task. Because the class implements a function type, an instance can be passed
 * wherever a failure callback lambda is expected.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** Failure handler for [RcpLeafPagesService.getAmbientLightingSettings] */
internal class AmbientLightingSettingsFailureHandler(private val deferredTask: ResultConversionTask<AmbientLightingSetting, ResponseError<LeafPageError>>):
    (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve AmbientLightingSettings")
        // The incoming error may wrap any RequestError subtype, so getLeafPageError adapts it to
        // the task's ResponseError<LeafPageError> error type.
        deferredTask.fail(error = error.getLeafPageError())
    }
}
