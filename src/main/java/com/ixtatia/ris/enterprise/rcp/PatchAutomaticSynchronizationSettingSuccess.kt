package com.ixtatia.ris.enterprise.rcp

import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * The request yields only Unit, so the task is completed with Unit.
 */
internal class PatchAutomaticSynchronizationSettingSuccess(private val deferredTask: TaskObject) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        deferredTask.complete(it)
    }
}
