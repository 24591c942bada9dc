/*
 * Completes the favorites conversion task once the request yields its RcpSetting list, so callers
 * get a typed FavoritesSetting and not the raw settings. It uses the same task type as its failure
 * handler.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getFavoritesSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** Success handler for [RcpLeafPagesService.getFavoritesSetting] */
internal class FavoritesSettingSuccessHandler(private val deferredTask: ResultConversionTask<FavoritesSetting, ResponseError<LeafPageError>>):
    (List<RcpSetting>) -> Unit {
    override fun invoke(result: List<RcpSetting>) {
        // getFavoritesSetting converts the list and leafPageDefaultErrorMapping is supplied as the
        // error mapper; the handler itself neither inspects nor filters the data.
        deferredTask.convertAndComplete(
            converter = ::getFavoritesSetting,
            errorMapper = ::leafPageDefaultErrorMapping,
            data = result)
    }
}
