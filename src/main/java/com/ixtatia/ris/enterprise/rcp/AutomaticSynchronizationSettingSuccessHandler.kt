/*
 * Completes the automatic synchronization task once the request returns its RcpSetting list, so
 * the caller receives a typed AutomaticSynchronizationSetting instead of raw settings. It shares
 * the task's result and error types with its failure counterpart.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.utils.ResultConversionTask
import com.ixtatia.ris.enterprise.rcp.utils.getAutomaticSyncSetting
import com.ixtatia.ris.enterprise.rcp.utils.leafPageDefaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

/** Success handler for [RcpLeafPagesService.getAutomaticSynchronizationSetting] */
internal class AutomaticSynchronizationSettingSuccessHandler(private val deferredTask: ResultConversionTask<AutomaticSynchronizationSetting, ResponseError<LeafPageError>>): (List<RcpSetting>) -> Unit {
    override fun invoke(result: List<RcpSetting>) {
        // getAutomaticSyncSetting is the converter for the settings list, and
        // leafPageDefaultErrorMapping is passed beside it as the error mapper; the handler does no
        // filtering or checking of the list itself.
        deferredTask.convertAndComplete(
            converter = ::getAutomaticSyncSetting,
            errorMapper = ::leafPageDefaultErrorMapping,
            data = result)
    }
}
