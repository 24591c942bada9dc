package com.ixtatia.mbcarkit.business.model.command

/**
 * Hears how a sent command goes: its updates, then either its success or its errors.
 */
interface VehicleCommandCallback<E : VehicleCommandError> {

    fun onUpdate(status: VehicleCommandStatusUpdate)

    fun onSuccess(timestamp: Long?)

    fun onError(timestamp: Long?, errors: List<E>)
}
