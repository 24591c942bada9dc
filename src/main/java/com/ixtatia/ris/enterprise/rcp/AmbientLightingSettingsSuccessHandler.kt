/*
 * Completes the ambient lighting conversion task when the request yields a list of RcpSetting
 * values. The failure handler for the same request fails a task of this same type.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getAmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** Success handler for [RcpLeafPagesService.getAmbientLightingSettings] */
internal class AmbientLightingSettingsSuccessHandler(private val deferredTask: ResultConversionTask<AmbientLightingSetting, ResponseError<LeafPageError>>):
    (List<RcpSetting>) -> Unit {
    override fun invoke(result: List<RcpSetting>) {
        // The raw list is passed on unchanged with getAmbientLightingSetting as converter and
        // leafPageDefaultErrorMapping as error mapper; building the result and completing the task
        // happen inside convertAndComplete.
        deferredTask.convertAndComplete(
            converter = ::getAmbientLightingSetting,
            errorMapper = ::leafPageDefaultErrorMapping,
            data = result)
    }
}
