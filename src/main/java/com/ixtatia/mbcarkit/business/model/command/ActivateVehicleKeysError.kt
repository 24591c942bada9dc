package com.ixtatia.mbcarkit.business.model.command

/**
 * Why activating the vehicle keys failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class ActivateVehicleKeysError : SpecificVehicleCommandError() {

    class GenericError(genericError: InternalVehicleCommandError) : ActivateVehicleKeysError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    object CryptoError : ActivateVehicleKeysError()
    object Expired : ActivateVehicleKeysError()
    object FastpathTimeout : ActivateVehicleKeysError()
    object FunctionDisabled : ActivateVehicleKeysError()
    object FunctionNotAuthorized : ActivateVehicleKeysError()
    object IgnitionFailed : ActivateVehicleKeysError()
    object IgnitionNotSwitchedOff : ActivateVehicleKeysError()
    object ImmobilizerCommandFailed : ActivateVehicleKeysError()
    object ImmobilizerGetChallengeFailed : ActivateVehicleKeysError()
    object ImmobilizerIncompatibleResponseFromVehicle : ActivateVehicleKeysError()

    companion object {
        internal fun forCode(code: String): ActivateVehicleKeysError = specificError<ActivateVehicleKeysError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
