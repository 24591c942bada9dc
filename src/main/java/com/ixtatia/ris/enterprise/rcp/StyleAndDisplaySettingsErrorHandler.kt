package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError

/**
 * Implements the function type so an instance serves as the failure callback; only a fixed message
 * reaches the log.
 */
internal class StyleAndDisplaySettingsErrorHandler(private val deferredTask: ResultConversionTask): (ResponseError<out RequestError>) -> Unit {

    override fun invoke(e: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve StyleAndDisplaySettings")
        deferredTask.fail(getLeafPageError(e))
    }
}
