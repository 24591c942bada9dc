package com.ixtatia.mbcarkit.business.model.command

/**
 * Why starting the preconditioning failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class ZevPreconditioningStartError : SpecificVehicleCommandError() {

    class GenericError(genericError: InternalVehicleCommandError) : ZevPreconditioningStartError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    object ChargingNotFinished : ZevPreconditioningStartError()
    object LowBatteryLevel : ZevPreconditioningStartError()
    object PreConditionGeneralError : ZevPreconditioningStartError()

    companion object {
        internal fun forCode(code: String): ZevPreconditioningStartError = specificError<ZevPreconditioningStartError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
