/*
 * Handles a failed favorites request by logging a fixed message and then failing the conversion
 * task with the error in leaf-page form. As a function-type implementation, it can be passed
 * directly as the failure callback.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getLeafPageError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** Failure handler for [RcpLeafPagesService.getFavoritesSetting] */
internal class FavoritesSettingFailureHandler(private val deferredTask: ResultConversionTask<FavoritesSetting, ResponseError<LeafPageError>>):
    (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) {
        MBLoggerKit.e("Cannot retrieve FavoritesSetting")
        // Any RequestError subtype is accepted, and getLeafPageError adapts it to the task's
        // declared error type.
        deferredTask.fail(error = error.getLeafPageError())
    }
}
