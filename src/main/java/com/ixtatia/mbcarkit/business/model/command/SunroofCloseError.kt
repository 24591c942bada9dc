/*
 * Maps a failure code of the sunroof close command to a typed error: forCode tries this type's
 * objects first, then the errors shared by all commands, wrapped in GenericError. Many failures
 * come as an unsuffixed object plus variants ending in Sunroof, FrontRoofRollerBlind or
 * RearRoofRollerBlind, and each is its own singleton.
 */
package com.ixtatia.mbcarkit.business.model.command

/**
 * Why closing the sunroof failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class SunroofCloseError : SpecificVehicleCommandError() {

    /**
     * errorCode is the shared error; for an unrecognised code it is
     * InternalVehicleCommandError.Unknown with that code, so rawErrorCode still gives back what
     * was received.
     */
    class GenericError(genericError: InternalVehicleCommandError) : SunroofCloseError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    /**
     * AfterRunActive and its three suffixed variants are four distinct objects; a check for
     * AfterRunActive does not match AfterRunActiveSunroof, and the same holds for every suffixed
     * group below.
     */
    object AfterRunActive : SunroofCloseError()
    object AfterRunActiveFrontRoofRollerBlind : SunroofCloseError()
    object AfterRunActiveRearRoofRollerBlind : SunroofCloseError()
    object AfterRunActiveSunroof : SunroofCloseError()
    object AntiTrapProtectionActive : SunroofCloseError()
    object AntiTrapProtectionActiveFrontRoofRollerBlind : SunroofCloseError()
    object AntiTrapProtectionActiveRearRoofRollerBlind : SunroofCloseError()
    object AntiTrapProtectionActiveSunroof : SunroofCloseError()
    object CancelledManuallyInVehicle : SunroofCloseError()
    object CancelledManuallyInVehicleFrontRoofRollerBlind : SunroofCloseError()
    /**
     * Both CancelledManuallyInVehicleRearRollerBlind and
     * CancelledManuallyInVehicleRearRoofRollerBlind exist as separate objects; handle both where
     * either is meant.
     */
    object CancelledManuallyInVehicleRearRollerBlind : SunroofCloseError()
    object CancelledManuallyInVehicleRearRoofRollerBlind : SunroofCloseError()
    object DriveMotorOverheated : SunroofCloseError()
    object DriveMotorOverheatedFrontRoofRollerBlind : SunroofCloseError()
    object DriveMotorOverheatedRearRoofRollerBlind : SunroofCloseError()
    object DriveMotorOverheatedSunroof : SunroofCloseError()
    object FastpathTimeout : SunroofCloseError()
    /**
     * FeatureNotAvailable has no unsuffixed object, only the three suffixed ones.
     */
    object FeatureNotAvailableFrontRoofRollerBlind : SunroofCloseError()
    object FeatureNotAvailableRearRoofRollerBlind : SunroofCloseError()
    object FeatureNotAvailableSunroof : SunroofCloseError()
    object FrontRoofRollerBlindInMotion : SunroofCloseError()
    object IgnitionOn : SunroofCloseError()
    object InternalSystemError : SunroofCloseError()
    object InvalidIgnitionState : SunroofCloseError()
    object InvalidIgnitionStateFrontRoofRollerBlind : SunroofCloseError()
    object InvalidIgnitionStateRearRoofRollerBlind : SunroofCloseError()
    object InvalidIgnitionStateSunroof : SunroofCloseError()
    object InvalidNumberFrontRoofRollerBlind : SunroofCloseError()
    object InvalidNumberRearRoofRollerBlind : SunroofCloseError()
    object InvalidNumberSunroof : SunroofCloseError()
    object InvalidPositionFrontRoofRollerBlind : SunroofCloseError()
    object InvalidPositionRearRoofRollerBlind : SunroofCloseError()
    object InvalidPositionSunroof : SunroofCloseError()
    object InvalidPowerStatus : SunroofCloseError()
    object InvalidPowerStatusFrontRoofRollerBlind : SunroofCloseError()
    object InvalidPowerStatusRearRoofRollerBlind : SunroofCloseError()
    object InvalidPowerStatusSunroof : SunroofCloseError()
    /**
     * LowBatteryLevel, LowBatteryLevel1 and LowBatteryLevel2 are three separate objects.
     */
    object LowBatteryLevel : SunroofCloseError()
    object LowBatteryLevel1 : SunroofCloseError()
    object LowBatteryLevel2 : SunroofCloseError()
    object MountedRoofBox : SunroofCloseError()
    object MultiAntiTrapProtections : SunroofCloseError()
    object MultiAntiTrapProtectionsFrontRoofRollerBlind : SunroofCloseError()
    object MultiAntiTrapProtectionsRearRoofRollerBlind : SunroofCloseError()
    object MultiAntiTrapProtectionsSunroof : SunroofCloseError()
    object RearRoofRollerBlindInMotion : SunroofCloseError()
    object RemoteEngineStartIsActive : SunroofCloseError()
    /**
     * RoofInMotion, RoofOrRollerBlindInMotion and the two roller blind InMotion objects are
     * distinct cases.
     */
    object RoofInMotion : SunroofCloseError()
    object RoofOrRollerBlindInMotion : SunroofCloseError()
    object ServiceNotAuthorized : SunroofCloseError()
    object SystemCouldNotBeNormed : SunroofCloseError()
    object SystemCouldNotBeNormedFrontRoofRollerBlind : SunroofCloseError()
    object SystemCouldNotBeNormedRearRoofRollerBlind : SunroofCloseError()
    object SystemCouldNotBeNormedSunroof : SunroofCloseError()
    object SystemMalfunction : SunroofCloseError()
    object SystemMalfunctionFrontRoofRollerBlind : SunroofCloseError()
    object SystemMalfunctionRearRoofRollerBlind : SunroofCloseError()
    object SystemMalfunctionSunroof : SunroofCloseError()
    object SystemNotNormed : SunroofCloseError()
    object SystemNotNormedFrontRoofRollerBlind : SunroofCloseError()
    object SystemNotNormedRearRoofRollerBlind : SunroofCloseError()
    object SystemNotNormedSunroof : SunroofCloseError()
    /**
     * UnavailableUiHandler has only suffixed variants, with no unsuffixed object.
     */
    object UnavailableUiHandlerFrontRoofRollerBlind : SunroofCloseError()
    object UnavailableUiHandlerRearRoofRollerBlind : SunroofCloseError()
    object UnavailableUiHandlerSunroof : SunroofCloseError()
    object VehicleInMotion : SunroofCloseError()
    /**
     * Four distinct objects share the WindowRoofCommand prefix; none of them matches another.
     */
    object WindowRoofCommandFailed : SunroofCloseError()
    object WindowRoofCommandFailedIgnState : SunroofCloseError()
    object WindowRoofCommandServiceNotActive : SunroofCloseError()
    object WindowRoofCommandWindowNotNormed : SunroofCloseError()

    companion object {
        // Never returns null; an unmatched code becomes GenericError.
        internal fun forCode(code: String): SunroofCloseError = specificError<SunroofCloseError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
