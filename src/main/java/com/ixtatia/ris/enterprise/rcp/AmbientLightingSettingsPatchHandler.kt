/*
 * Completes a deferred Unit task when a patch callback fires, carrying no error path of its own,
 * so it can only signal success.
 */
package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError

internal class AmbientLightingSettingsPatchHandler(private val deferredTask: TaskObject<Unit, ResponseError<LeafPageError>>): (Unit)->Unit {

    override fun invoke(unit: Unit) {
        deferredTask.complete(unit)
    }
}
