/*
 * On a failed vehicle settings request, writes an error log line and fails the waiting
 * VehicleSetting task with a leaf-page error built from the response.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/**
 * @suppress
 */
internal class VehicleSettingErrorHandler(private val deferredTask: ResultConversionTask<VehicleSetting, ResponseError<LeafPageError>>): (ResponseError<out RequestError>) -> Unit {

    override fun invoke(e: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve VehicleSetting")
        // The task expects a LeafPageError response, so the RequestError response received here
        // goes through getLeafPageError before being used to fail it.
        deferredTask.fail(getLeafPageError(e))
    }
}
