/*
 * Maps a failure code of the door unlock command to a typed error: forCode tries this type's
 * objects first and falls back to the shared errors, wrapped in GenericError.
 */
package com.ixtatia.mbcarkit.business.model.command

/**
 * Why unlocking the doors failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class DoorsUnlockError : SpecificVehicleCommandError() {

    /**
     * Holds a shared error, or for an unrecognised code InternalVehicleCommandError.Unknown with
     * that code, whose rawErrorCode this copies.
     */
    class GenericError(genericError: InternalVehicleCommandError) : DoorsUnlockError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    /**
     * These objects are distinct from DoorsLockError's even where names match, so
     * DoorsUnlockError.IgnitionOn is not equal to DoorsLockError.IgnitionOn and a lock handler
     * does not catch it.
     */
    object DecklidNotClosed : DoorsUnlockError()
    object DecklidNotLocked : DoorsUnlockError()
    object DoorFrontLeftNotClosed : DoorsUnlockError()
    object DoorFrontLeftNotLocked : DoorsUnlockError()
    object DoorFrontRightNotClosed : DoorsUnlockError()
    object DoorFrontRightNotLocked : DoorsUnlockError()
    object DoorNotClosed : DoorsUnlockError()
    object DoorRearLeftNotClosed : DoorsUnlockError()
    object DoorRearLeftNotLocked : DoorsUnlockError()
    object DoorRearRightNotClosed : DoorsUnlockError()
    object DoorRearRightNotLocked : DoorsUnlockError()
    object DoorsNotLocked : DoorsUnlockError()
    object DriverDoorOpen : DoorsUnlockError()
    object DriverIsInVehicle : DoorsUnlockError()
    object ExternallyLocked : DoorsUnlockError()
    object Failed : DoorsUnlockError()
    object FlipWindowNotClosed : DoorsUnlockError()
    object FlipWindowNotLocked : DoorsUnlockError()
    object FuelFlapNotClosed : DoorsUnlockError()
    object FuelFlapNotLocked : DoorsUnlockError()
    object GeneralErrorChargeCoupler : DoorsUnlockError()
    object GeneralErrorChargeFlap : DoorsUnlockError()
    object GeneralErrorLocking : DoorsUnlockError()
    object HoldActive : DoorsUnlockError()
    object IgnitionActive : DoorsUnlockError()
    /**
     * Present here but not in DoorsLockError, which also lacks UnlockNotAuthorized; DoorsLockError
     * instead has DoorOpen and LockNotAuthorized.
     */
    object IgnitionInTransition : DoorsUnlockError()
    object IgnitionOn : DoorsUnlockError()
    object LowBatteryLevel1 : DoorsUnlockError()
    object LowBatteryLevel2 : DoorsUnlockError()
    object NotExternallyLocked : DoorsUnlockError()
    object NotInPark : DoorsUnlockError()
    object ParallelRequestToLocking : DoorsUnlockError()
    object RearChargeFlapNotClosed : DoorsUnlockError()
    object RemoteEngineStartIsActive : DoorsUnlockError()
    object ServiceNotAuthorized : DoorsUnlockError()
    object SideChargeFlapNotClosed : DoorsUnlockError()
    object TooManyRequestsToLocking : DoorsUnlockError()
    object UnlockErrorChargeCoupler : DoorsUnlockError()
    /**
     * Differs from ServiceNotAuthorized, which is a separate object below.
     */
    object UnlockNotAuthorized : DoorsUnlockError()
    object ValetParkingActive : DoorsUnlockError()
    object VehicleReady : DoorsUnlockError()

    companion object {
        // The result is never null; an unmatched code becomes GenericError.
        internal fun forCode(code: String): DoorsUnlockError = specificError<DoorsUnlockError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
