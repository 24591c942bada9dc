/*
 * Logs a failed interior and exterior lights request and fails the pending conversion task with
 * the error re-typed for leaf pages.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/**
 * @suppress
 */
internal class InteriorExteriorLightsSettingErrorHandler(private val deferredTask: ResultConversionTask<InteriorExteriorLightsSetting, ResponseError<LeafPageError>>): (ResponseError<out RequestError>) -> Unit {

    override fun invoke(e: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve LightsSetting")
        // The task expects a LeafPageError, while the callback gets a broader RequestError
        // response, so getLeafPageError adapts it before the task is failed.
        deferredTask.fail(getLeafPageError(e))
    }
}
