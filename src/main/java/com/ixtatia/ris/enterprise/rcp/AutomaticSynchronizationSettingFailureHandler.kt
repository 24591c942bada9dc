/*
 * Handles a failed automatic synchronization request by logging and then failing the conversion
 * task that the success handler would otherwise complete. As a function-type implementation, it
 * can be handed directly to a request as its failure callback.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** Failure handler for [RcpLeafPagesService.getAutomaticSynchronizationSetting] */
internal class AutomaticSynchronizationSettingFailureHandler(private val deferredTask: ResultConversionTask<AutomaticSynchronizationSetting, ResponseError<LeafPageError>>): (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        // The logged message holds no error detail; the error itself reaches callers only through
        // the task.
        MBLoggerKit.e("Cannot retrieve automatic synchronization")
        deferredTask.fail(error = error.getLeafPageError())
    }
}
