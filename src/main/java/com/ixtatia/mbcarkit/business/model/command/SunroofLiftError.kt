/*
 * Maps a failure code of the sunroof lift command to a typed error: forCode tries this type's
 * objects, then falls back to the shared errors wrapped in GenericError. Its objects carry the
 * same names as SunroofCloseError's, but the two are separate sealed hierarchies, so a handler
 * written for close errors catches none of these.
 */
package com.ixtatia.mbcarkit.business.model.command

/**
 * Why lifting the sunroof failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class SunroofLiftError : SpecificVehicleCommandError() {

    /**
     * Wraps a shared error; a code unknown everywhere arrives as
     * InternalVehicleCommandError.Unknown holding that code, and rawErrorCode is copied from it.
     */
    class GenericError(genericError: InternalVehicleCommandError) : SunroofLiftError() {
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    /**
     * Singletons, compared with == or is; adding one breaks any exhaustive when over
     * SunroofLiftError without an else branch until the new case is handled.
     */
    object AfterRunActive : SunroofLiftError()
    object AfterRunActiveFrontRoofRollerBlind : SunroofLiftError()
    object AfterRunActiveRearRoofRollerBlind : SunroofLiftError()
    object AfterRunActiveSunroof : SunroofLiftError()
    object AntiTrapProtectionActive : SunroofLiftError()
    object AntiTrapProtectionActiveFrontRoofRollerBlind : SunroofLiftError()
    object AntiTrapProtectionActiveRearRoofRollerBlind : SunroofLiftError()
    object AntiTrapProtectionActiveSunroof : SunroofLiftError()
    /**
     * CancelledManuallyInVehicle has four objects here, including both RearRollerBlind and
     * RearRoofRollerBlind endings; each must be matched on its own.
     */
    object CancelledManuallyInVehicle : SunroofLiftError()
    object CancelledManuallyInVehicleFrontRoofRollerBlind : SunroofLiftError()
    object CancelledManuallyInVehicleRearRollerBlind : SunroofLiftError()
    object CancelledManuallyInVehicleRearRoofRollerBlind : SunroofLiftError()
    object DriveMotorOverheated : SunroofLiftError()
    object DriveMotorOverheatedFrontRoofRollerBlind : SunroofLiftError()
    object DriveMotorOverheatedRearRoofRollerBlind : SunroofLiftError()
    object DriveMotorOverheatedSunroof : SunroofLiftError()
    object FastpathTimeout : SunroofLiftError()
    /**
     * FeatureNotAvailable exists only in suffixed form.
     */
    object FeatureNotAvailableFrontRoofRollerBlind : SunroofLiftError()
    object FeatureNotAvailableRearRoofRollerBlind : SunroofLiftError()
    object FeatureNotAvailableSunroof : SunroofLiftError()
    object FrontRoofRollerBlindInMotion : SunroofLiftError()
    object IgnitionOn : SunroofLiftError()
    object InternalSystemError : SunroofLiftError()
    object InvalidIgnitionState : SunroofLiftError()
    object InvalidIgnitionStateFrontRoofRollerBlind : SunroofLiftError()
    object InvalidIgnitionStateRearRoofRollerBlind : SunroofLiftError()
    object InvalidIgnitionStateSunroof : SunroofLiftError()
    object InvalidNumberFrontRoofRollerBlind : SunroofLiftError()
    object InvalidNumberRearRoofRollerBlind : SunroofLiftError()
    object InvalidNumberSunroof : SunroofLiftError()
    object InvalidPositionFrontRoofRollerBlind : SunroofLiftError()
    object InvalidPositionRearRoofRollerBlind : SunroofLiftError()
    object InvalidPositionSunroof : SunroofLiftError()
    object InvalidPowerStatus : SunroofLiftError()
    object InvalidPowerStatusFrontRoofRollerBlind : SunroofLiftError()
    object InvalidPowerStatusRearRoofRollerBlind : SunroofLiftError()
    object InvalidPowerStatusSunroof : SunroofLiftError()
    /**
     * LowBatteryLevel and its two numbered forms are three separate objects.
     */
    object LowBatteryLevel : SunroofLiftError()
    object LowBatteryLevel1 : SunroofLiftError()
    object LowBatteryLevel2 : SunroofLiftError()
    object MountedRoofBox : SunroofLiftError()
    /**
     * MultiAntiTrapProtections and AntiTrapProtectionActive each have their own set of suffixed
     * variants; none matches the other.
     */
    object MultiAntiTrapProtections : SunroofLiftError()
    object MultiAntiTrapProtectionsFrontRoofRollerBlind : SunroofLiftError()
    object MultiAntiTrapProtectionsRearRoofRollerBlind : SunroofLiftError()
    object MultiAntiTrapProtectionsSunroof : SunroofLiftError()
    object RearRoofRollerBlindInMotion : SunroofLiftError()
    object RemoteEngineStartIsActive : SunroofLiftError()
    object RoofInMotion : SunroofLiftError()
    object RoofOrRollerBlindInMotion : SunroofLiftError()
    object ServiceNotAuthorized : SunroofLiftError()
    object SystemCouldNotBeNormed : SunroofLiftError()
    object SystemCouldNotBeNormedFrontRoofRollerBlind : SunroofLiftError()
    object SystemCouldNotBeNormedRearRoofRollerBlind : SunroofLiftError()
    object SystemCouldNotBeNormedSunroof : SunroofLiftError()
    object SystemMalfunction : SunroofLiftError()
    object SystemMalfunctionFrontRoofRollerBlind : SunroofLiftError()
    object SystemMalfunctionRearRoofRollerBlind : SunroofLiftError()
    object SystemMalfunctionSunroof : SunroofLiftError()
    object SystemNotNormed : SunroofLiftError()
    object SystemNotNormedFrontRoofRollerBlind : SunroofLiftError()
    object SystemNotNormedRearRoofRollerBlind : SunroofLiftError()
    object SystemNotNormedSunroof : SunroofLiftError()
    /**
     * UnavailableUiHandler likewise has only suffixed variants.
     */
    object UnavailableUiHandlerFrontRoofRollerBlind : SunroofLiftError()
    object UnavailableUiHandlerRearRoofRollerBlind : SunroofLiftError()
    object UnavailableUiHandlerSunroof : SunroofLiftError()
    object VehicleInMotion : SunroofLiftError()
    /**
     * The four WindowRoofCommand objects are separate cases.
     */
    object WindowRoofCommandFailed : SunroofLiftError()
    object WindowRoofCommandFailedIgnState : SunroofLiftError()
    object WindowRoofCommandServiceNotActive : SunroofLiftError()
    object WindowRoofCommandWindowNotNormed : SunroofLiftError()

    companion object {
        // The result is never null; any code not matched here becomes GenericError.
        internal fun forCode(code: String): SunroofLiftError = specificError<SunroofLiftError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
