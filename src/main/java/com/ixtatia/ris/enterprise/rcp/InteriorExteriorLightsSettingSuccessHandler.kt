/*
 * Receives the RcpSetting list from a successful request and hands it to the pending conversion
 * task so it can build an InteriorExteriorLightsSetting from it.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getInteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/**
 * @suppress
 */
internal class InteriorExteriorLightsSettingSuccessHandler(private val deferredTask: ResultConversionTask<InteriorExteriorLightsSetting, ResponseError<LeafPageError>>):(List<RcpSetting>)->Unit {

    override fun invoke(settings: List<RcpSetting>) {
        // Both functions go in as references, so no conversion runs here; the task applies
        // getInteriorExteriorLightsSetting to settings and has leafPageDefaultErrorMapping
        // available for errors.
        deferredTask.convertAndComplete (
            ::getInteriorExteriorLightsSetting,
            ::leafPageDefaultErrorMapping,
            settings
        )
    }
}
