/*
 * Maps a failure code of the door lock command to a typed error: forCode tries this type's
 * objects, and a code none of them matches goes to the shared errors inside GenericError.
 */
package com.ixtatia.mbcarkit.business.model.command

/**
 * Why locking the doors failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class DoorsLockError : SpecificVehicleCommandError() {

    /**
     * errorCode is the shared error itself, which may be one of InternalVehicleCommandError's
     * objects or its Unknown holding the raw code; rawErrorCode is copied from it.
     */
    class GenericError(genericError: InternalVehicleCommandError) : DoorsLockError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    /**
     * Each object is a singleton, so callers can compare with == or is; adding one makes any
     * exhaustive when over DoorsLockError without an else stop compiling until it is handled.
     */
    object DecklidNotClosed : DoorsLockError()
    object DecklidNotLocked : DoorsLockError()
    object DoorFrontLeftNotClosed : DoorsLockError()
    object DoorFrontLeftNotLocked : DoorsLockError()
    object DoorFrontRightNotClosed : DoorsLockError()
    object DoorFrontRightNotLocked : DoorsLockError()
    object DoorNotClosed : DoorsLockError()
    /**
     * DoorOpen, DoorNotClosed and DriverDoorOpen are separate objects, so a handler for one does
     * not catch the others.
     */
    object DoorOpen : DoorsLockError()
    object DoorRearLeftNotClosed : DoorsLockError()
    object DoorRearLeftNotLocked : DoorsLockError()
    object DoorRearRightNotClosed : DoorsLockError()
    object DoorRearRightNotLocked : DoorsLockError()
    object DoorsNotLocked : DoorsLockError()
    object DriverDoorOpen : DoorsLockError()
    object DriverIsInVehicle : DoorsLockError()
    object ExternallyLocked : DoorsLockError()
    object Failed : DoorsLockError()
    object FlipWindowNotClosed : DoorsLockError()
    object FlipWindowNotLocked : DoorsLockError()
    object FuelFlapNotClosed : DoorsLockError()
    object FuelFlapNotLocked : DoorsLockError()
    object GeneralErrorChargeCoupler : DoorsLockError()
    object GeneralErrorChargeFlap : DoorsLockError()
    object GeneralErrorLocking : DoorsLockError()
    object HoldActive : DoorsLockError()
    object IgnitionActive : DoorsLockError()
    object IgnitionOn : DoorsLockError()
    /**
     * Only this type has LockNotAuthorized; DoorsUnlockError has UnlockNotAuthorized instead.
     */
    object LockNotAuthorized : DoorsLockError()
    object LowBatteryLevel1 : DoorsLockError()
    object LowBatteryLevel2 : DoorsLockError()
    object NotExternallyLocked : DoorsLockError()
    object NotInPark : DoorsLockError()
    object ParallelRequestToLocking : DoorsLockError()
    object RearChargeFlapNotClosed : DoorsLockError()
    object RemoteEngineStartIsActive : DoorsLockError()
    object ServiceNotAuthorized : DoorsLockError()
    object SideChargeFlapNotClosed : DoorsLockError()
    object TooManyRequestsToLocking : DoorsLockError()
    object UnlockErrorChargeCoupler : DoorsLockError()
    object ValetParkingActive : DoorsLockError()
    object VehicleReady : DoorsLockError()

    companion object {
        // Never returns null: an unmatched code ends up as GenericError.
        internal fun forCode(code: String): DoorsLockError = specificError<DoorsLockError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
