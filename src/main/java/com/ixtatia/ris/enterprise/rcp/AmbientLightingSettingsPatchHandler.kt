package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Success callback with no payload; the task completes with Unit.
 */
internal class AmbientLightingSettingsPatchHandler(private val deferredTask: TaskObject): (Unit)->Unit {

    override fun invoke(unit: Unit) {
        deferredTask.complete(unit)
    }
}
