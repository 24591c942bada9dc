/*
 * Success callback for patching the favorites setting: it completes the deferred task with Unit,
 * because no response data is carried back.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

internal class PatchFavoritesSettingSuccess(private val deferredTask: TaskObject<Unit, ResponseError<LeafPageError>>) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        deferredTask.complete(it)
    }
}
