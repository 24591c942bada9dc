/*
 * Handles a failed route settings request by logging it and failing the waiting RouteSetting task
 * with a leaf-page error built from the response.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/**
 * @suppress
 */
internal class RouteSettingsErrorHandler(private val deferredTask: ResultConversionTask<RouteSetting, ResponseError<LeafPageError>>): (ResponseError<out RequestError>) -> Unit {

    override fun invoke(e: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve RouteSettings")
        // getLeafPageError bridges the type gap between the RequestError response this callback
        // receives and the LeafPageError response the task is typed on.
        deferredTask.fail(getLeafPageError(e))
    }
}
