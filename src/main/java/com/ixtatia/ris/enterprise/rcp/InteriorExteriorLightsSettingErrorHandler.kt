package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError

/**
 * @suppress
 */
internal class InteriorExteriorLightsSettingErrorHandler(private val deferredTask: ResultConversionTask): (ResponseError<out RequestError>) -> Unit {

    /**
     * The log line holds a fixed message, not e; the task fails with getLeafPageError's mapping of
     * e.
     */
    override fun invoke(e: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve LightsSetting")
        deferredTask.fail(getLeafPageError(e))
    }
}
