package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getAmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping

/** Success handler for [RcpLeafPagesService.getAmbientLightingSettings] */
internal class AmbientLightingSettingsSuccessHandler(private val deferredTask: ResultConversionTask):
    (List<RcpSetting>) -> Unit {
    override fun invoke(result: List<RcpSetting>) {
        // The raw setting list is passed on unchanged. Picking out and converting the ambient
        // lighting entry is left to getAmbientLightingSetting inside the task.
        deferredTask.convertAndComplete(
            converter = ::getAmbientLightingSetting,
            errorMapper = ::leafPageDefaultErrorMapping,
            data = result)
    }
}
