package com.ixtatia.mbcarkit.business.model.command

/**
 * Why configuring the charge program failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class ChargeProgramConfigureError : SpecificVehicleCommandError() {

    class GenericError(genericError: InternalVehicleCommandError) : ChargeProgramConfigureError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    object ChargeConfigurationNotPossibleSinceInstantChargingIsActive : ChargeProgramConfigureError()

    companion object {
        internal fun forCode(code: String): ChargeProgramConfigureError = specificError<ChargeProgramConfigureError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
