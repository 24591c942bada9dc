package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getRouteSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping

/**
 * @suppress
 */
internal class RouteSettingsSuccessHandler(private val deferredTask: ResultConversionTask):(List<RcpSetting>)->Unit {

    /**
     * Passes the settings to the task with getRouteSetting as converter and
     * leafPageDefaultErrorMapping as error mapping.
     */
    override fun invoke(settings: List<RcpSetting>) {
        deferredTask.convertAndComplete(
          ::getRouteSetting,
          ::leafPageDefaultErrorMapping,
          settings
        )
    }
}
