/*
 * Hands the RcpSetting list from a successful vehicle settings request to the pending task so it
 * can produce a VehicleSetting from it.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getVehicleSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/**
 * @suppress
 */
internal class VehicleSettingSuccessHandler(private val deferredTask: ResultConversionTask<VehicleSetting, ResponseError<LeafPageError>>):(List<RcpSetting>)->Unit {

    override fun invoke(settings: List<RcpSetting>) {
        // getVehicleSetting and leafPageDefaultErrorMapping go in as uncalled function references;
        // the task applies them to settings.
        deferredTask.convertAndComplete(::getVehicleSetting, ::leafPageDefaultErrorMapping, settings)
    }
}
