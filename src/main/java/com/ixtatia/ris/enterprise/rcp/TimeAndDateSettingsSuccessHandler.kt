/*
 * Forwards the RcpSetting list from a successful time and date request to the pending task, which
 * turns it into a TimeAndDateSetting.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getTimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/**
 * @suppress
 */
internal class TimeAndDateSettingsSuccessHandler(private val deferredTask: ResultConversionTask<TimeAndDateSetting, ResponseError<LeafPageError>>):(List<RcpSetting>)->Unit {

    override fun invoke(settings: List<RcpSetting>) {
        // The handler does no conversion itself; it gives the task getTimeAndDateSetting as the
        // converter and leafPageDefaultErrorMapping as the error mapping.
        deferredTask.convertAndComplete(::getTimeAndDateSetting, ::leafPageDefaultErrorMapping, settings)
    }
}
