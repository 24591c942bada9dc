package com.ixtatia.mbcarkit.business.model.command

/**
 * Why signalling the vehicle position (light, horn) failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class SignalPositionError : SpecificVehicleCommandError() {

    class GenericError(genericError: InternalVehicleCommandError) : SignalPositionError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    object ErrorInHornControlSystem : SignalPositionError()
    object ErrorInLightControlSystem : SignalPositionError()
    object ErrorInLightOrHornControlSystem : SignalPositionError()
    object FastpathTimeout : SignalPositionError()
    object InvalidHornRepeat : SignalPositionError()
    object LowBatteryLevel : SignalPositionError()
    object LowBatteryLevel1 : SignalPositionError()
    object LowBatteryLevel2 : SignalPositionError()
    object RvfFailed : SignalPositionError()
    object RvfFailedNotAuthorized : SignalPositionError()
    object RvfFailedVehicleStageInIgn : SignalPositionError()
    object TooManyRequestsToHornControlSystem : SignalPositionError()

    companion object {
        internal fun forCode(code: String): SignalPositionError = specificError<SignalPositionError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
