/*
 * Failure callback for the display style request: it writes an error log line, then fails the
 * DisplayStyleSetting conversion task with a LeafPageError response.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

internal class StyleAndDisplaySettingsErrorHandler(private val deferredTask: ResultConversionTask<DisplayStyleSetting, ResponseError<LeafPageError>>): (ResponseError<out RequestError>) -> Unit {

    override fun invoke(e: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve StyleAndDisplaySettings")
        // The incoming error is passed through getLeafPageError because the task only accepts a
        // ResponseError of LeafPageError, not of RequestError.
        deferredTask.fail(getLeafPageError(e))
    }
}
