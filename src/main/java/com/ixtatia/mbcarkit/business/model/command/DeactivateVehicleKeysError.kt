/*
 * Maps a failure code of the key deactivation command to a typed error: forCode first tries this
 * type's own objects, then the errors every command shares, wrapped in GenericError.
 */
package com.ixtatia.mbcarkit.business.model.command

/**
 * Why deactivating the vehicle keys failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class DeactivateVehicleKeysError : SpecificVehicleCommandError() {

    /**
     * For a code nobody knows, the wrapped error is InternalVehicleCommandError.Unknown holding
     * that code, so rawErrorCode still returns it.
     */
    class GenericError(genericError: InternalVehicleCommandError) : DeactivateVehicleKeysError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    /**
     * Unlike ActivateVehicleKeysError, this type has DoorsFailed, IgnitionOn, ImmobilizerFailed
     * and ImmobilizerParkingBrakeNotSet; the two hierarchies share no objects, even where names
     * match.
     */
    object CryptoError : DeactivateVehicleKeysError()
    object DoorsFailed : DeactivateVehicleKeysError()
    object Expired : DeactivateVehicleKeysError()
    object FastpathTimeout : DeactivateVehicleKeysError()
    object FunctionDisabled : DeactivateVehicleKeysError()
    object FunctionNotAuthorized : DeactivateVehicleKeysError()
    object IgnitionNotSwitchedOff : DeactivateVehicleKeysError()
    object IgnitionOn : DeactivateVehicleKeysError()
    object ImmobilizerFailed : DeactivateVehicleKeysError()
    object ImmobilizerGetChallengeFailed : DeactivateVehicleKeysError()
    object ImmobilizerIncompatibleResponseFromVehicle : DeactivateVehicleKeysError()
    object ImmobilizerParkingBrakeNotSet : DeactivateVehicleKeysError()

    companion object {
        internal fun forCode(code: String): DeactivateVehicleKeysError = specificError<DeactivateVehicleKeysError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
