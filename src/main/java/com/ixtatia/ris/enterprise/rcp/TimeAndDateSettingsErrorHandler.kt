/*
 * Logs a failed time and date settings request and fails the pending TimeAndDateSetting task with
 * the error adapted to the leaf-page error type.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/**
 * @suppress
 */
internal class TimeAndDateSettingsErrorHandler(private val deferredTask: ResultConversionTask<TimeAndDateSetting, ResponseError<LeafPageError>>): (ResponseError<out RequestError>) -> Unit {

    override fun invoke(e: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve TimeAndDateSettings")
        // The task is typed on LeafPageError, so getLeafPageError turns the general RequestError
        // response into that type before fail is called.
        deferredTask.fail(getLeafPageError(e))
    }
}
