/*
 * Completes the digital lights conversion task when the request returns its list of RcpSetting
 * values. The failure handler for the same request fails a task of this same type.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getDigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** Success handler for [RcpLeafPagesService.getDigitalLightsSetting] */
internal class DigitalLightsSettingSuccessHandler(private val deferredTask: ResultConversionTask<DigitalLightsSetting, ResponseError<LeafPageError>>):
    (List<RcpSetting>) -> Unit {
    override fun invoke(result: List<RcpSetting>) {
        // The list is forwarded as is; getDigitalLightsSetting is the converter and
        // leafPageDefaultErrorMapping the error mapper, and conversion and completion both take
        // place inside convertAndComplete.
        deferredTask.convertAndComplete(
            converter = ::getDigitalLightsSetting,
            errorMapper = ::leafPageDefaultErrorMapping,
            data = result)
    }
}
