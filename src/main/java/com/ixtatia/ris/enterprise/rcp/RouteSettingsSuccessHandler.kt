/*
 * Passes the RcpSetting list returned by a successful request to the pending task, naming
 * getRouteSetting as the conversion that turns it into a RouteSetting.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getRouteSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/**
 * @suppress
 */
internal class RouteSettingsSuccessHandler(private val deferredTask: ResultConversionTask<RouteSetting, ResponseError<LeafPageError>>):(List<RcpSetting>)->Unit {

    override fun invoke(settings: List<RcpSetting>) {
        // This handler only wires things together: the task itself runs getRouteSetting on
        // settings, with leafPageDefaultErrorMapping supplied as the error mapping.
        deferredTask.convertAndComplete(
          ::getRouteSetting,
          ::leafPageDefaultErrorMapping,
          settings
        )
    }
}
