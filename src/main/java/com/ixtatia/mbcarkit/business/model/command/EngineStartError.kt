/*
 * Maps a failure code of the remote engine start command to a typed error: forCode tries this
 * type's objects first, then the shared errors inside GenericError.
 */
package com.ixtatia.mbcarkit.business.model.command

/**
 * Why the remote engine start failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class EngineStartError : SpecificVehicleCommandError() {

    /**
     * For a code known to neither list, the wrapped error is InternalVehicleCommandError.Unknown
     * holding that code.
     */
    class GenericError(genericError: InternalVehicleCommandError) : EngineStartError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    object AcceleratorPressed : EngineStartError()
    object AlarmActive : EngineStartError()
    object ChargeCablePlugged : EngineStartError()
    object CryptoError : EngineStartError()
    /**
     * DoorsNotLocked, DoorsOpen and DoorsOpened are three separate objects; a handler must list
     * each one it means to catch.
     */
    object DoorsNotLocked : EngineStartError()
    object DoorsOpen : EngineStartError()
    object DoorsOpened : EngineStartError()
    object EngineControlShutsOff : EngineStartError()
    object EngineHoodOpen : EngineStartError()
    /**
     * EngineHoodOpen and EngineHoodOpened, like FuelLow and FuelTankTooLow, are separate objects.
     */
    object EngineHoodOpened : EngineStartError()
    object EngineShutOff : EngineStartError()
    object FsbChallengeResponseError : EngineStartError()
    object FsbUnableToCreateChallengeResponse : EngineStartError()
    object FsbUnreachable : EngineStartError()
    object FuelLow : EngineStartError()
    object FuelTankTooLow : EngineStartError()
    object GearNotInPark : EngineStartError()
    object KeyPluggedIn : EngineStartError()
    object KeyPluggedInWhileEngineIsRunning : EngineStartError()
    object NewRsRequested : EngineStartError()
    object NoCallbackReceived : EngineStartError()
    object RemoteStartBlocked : EngineStartError()
    object RequestReceivedTwice : EngineStartError()
    object TcuCanError : EngineStartError()
    object TcuNoRemoteService : EngineStartError()
    object WindowsOrRoofOpen : EngineStartError()

    companion object {
        /**
         * Never returns null; an unmatched code ends up as GenericError.
         */
        internal fun forCode(code: String): EngineStartError = specificError<EngineStartError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
