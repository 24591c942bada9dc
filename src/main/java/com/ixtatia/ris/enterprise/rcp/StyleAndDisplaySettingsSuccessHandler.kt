/*
 * Success callback for the display style request that forwards the raw RcpSetting list to the
 * waiting task for conversion into a DisplayStyleSetting.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getSettingForDisplayStyles
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

internal class StyleAndDisplaySettingsSuccessHandler(private val deferredTask: ResultConversionTask<DisplayStyleSetting, ResponseError<LeafPageError>>):(List<RcpSetting>)->Unit {

    override fun invoke(settings: List<RcpSetting>) {
        // getSettingForDisplayStyles and leafPageDefaultErrorMapping are handed over uncalled, so
        // when and how settings are converted is up to the task.
        deferredTask.convertAndComplete(
            ::getSettingForDisplayStyles,
            ::leafPageDefaultErrorMapping,
            settings
        )
    }
}
