package com.ixtatia.mbcarkit.business.model.command

/**
 * Errors that any command can end with; commands without errors of their own report these.
 */
sealed class InternalVehicleCommandError : VehicleCommandError {

    override val rawErrorCode: String get() = errorCodeOf(javaClass)
    override val errorCode: InternalVehicleCommandError get() = this
    override fun toString(): String = rawErrorCode

    object CommandFailed : InternalVehicleCommandError()
    object Overwritten : InternalVehicleCommandError()
    object PinInputCancelled : InternalVehicleCommandError()
    object PinInvalid : InternalVehicleCommandError()
    object RejectedByQueue : InternalVehicleCommandError()
    object Timeout : InternalVehicleCommandError()
    object UserBlocked : InternalVehicleCommandError()

    /** A code that the kit does not know. */
    class Unknown(override val rawErrorCode: String) : InternalVehicleCommandError()

    companion object {
        internal fun forCode(code: String): InternalVehicleCommandError =
            specificError<InternalVehicleCommandError>(code) ?: Unknown(code)
    }
}
