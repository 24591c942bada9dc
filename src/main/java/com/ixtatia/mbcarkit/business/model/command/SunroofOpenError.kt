/*
 * Lists the ways opening the sunroof can fail and turns a back-end error code into one of them. No
 * object stores its code: the base class derives it from the object's simple class name. forCode
 * searches the nested classes by reflection for the one whose derived name equals the code and
 * returns that singleton. A code that no object matches becomes a new GenericError that wraps the
 * kit-wide error for that code, so renaming or adding an object changes which codes are
 * recognised.
 */
package com.ixtatia.mbcarkit.business.model.command

/**
 * Why opening the sunroof failed. Each kind is reported by the code that its name gives in upper snake case;
 * any other code is a [GenericError].
 */
sealed class SunroofOpenError : SpecificVehicleCommandError() {

    /**
     * This is a class, not an object, so it has no INSTANCE field. Even the code "GENERIC_ERROR",
     * which its own name yields, finds this class in forCode, gets no instance and falls through
     * to a fresh GenericError.
     */
    class GenericError(genericError: InternalVehicleCommandError) : SunroofOpenError() {
        /**
         * The objects keep the base class's null errorCode, but this kind carries the wrapped
         * kit-wide error. Its rawErrorCode, which toString also prints, comes from that error
         * rather than from the class name.
         */
        override val errorCode: InternalVehicleCommandError = genericError
        override val rawErrorCode: String = genericError.rawErrorCode
    }

    /**
     * The plain kind and its FrontRoofRollerBlind, RearRoofRollerBlind and Sunroof variants are
     * separate codes, e.g. "AFTER_RUN_ACTIVE" against "AFTER_RUN_ACTIVE_SUNROOF". Matching is
     * exact, so one never stands in for another.
     */
    object AfterRunActive : SunroofOpenError()
    object AfterRunActiveFrontRoofRollerBlind : SunroofOpenError()
    object AfterRunActiveRearRoofRollerBlind : SunroofOpenError()
    object AfterRunActiveSunroof : SunroofOpenError()
    object AntiTrapProtectionActive : SunroofOpenError()
    object AntiTrapProtectionActiveFrontRoofRollerBlind : SunroofOpenError()
    object AntiTrapProtectionActiveRearRoofRollerBlind : SunroofOpenError()
    object AntiTrapProtectionActiveSunroof : SunroofOpenError()
    object CancelledManuallyInVehicle : SunroofOpenError()
    object CancelledManuallyInVehicleFrontRoofRollerBlind : SunroofOpenError()
    /**
     * This differs from the next object only by "Roof", so its code
     * "CANCELLED_MANUALLY_IN_VEHICLE_REAR_ROLLER_BLIND" is distinct from
     * "CANCELLED_MANUALLY_IN_VEHICLE_REAR_ROOF_ROLLER_BLIND", and each is matched on its own.
     */
    object CancelledManuallyInVehicleRearRollerBlind : SunroofOpenError()
    object CancelledManuallyInVehicleRearRoofRollerBlind : SunroofOpenError()
    object DriveMotorOverheated : SunroofOpenError()
    object DriveMotorOverheatedFrontRoofRollerBlind : SunroofOpenError()
    object DriveMotorOverheatedRearRoofRollerBlind : SunroofOpenError()
    object DriveMotorOverheatedSunroof : SunroofOpenError()
    object FastpathTimeout : SunroofOpenError()
    object FeatureNotAvailableFrontRoofRollerBlind : SunroofOpenError()
    object FeatureNotAvailableRearRoofRollerBlind : SunroofOpenError()
    object FeatureNotAvailableSunroof : SunroofOpenError()
    object FrontRoofRollerBlindInMotion : SunroofOpenError()
    object IgnitionOn : SunroofOpenError()
    object InternalSystemError : SunroofOpenError()
    object InvalidIgnitionState : SunroofOpenError()
    object InvalidIgnitionStateFrontRoofRollerBlind : SunroofOpenError()
    object InvalidIgnitionStateRearRoofRollerBlind : SunroofOpenError()
    object InvalidIgnitionStateSunroof : SunroofOpenError()
    object InvalidNumberFrontRoofRollerBlind : SunroofOpenError()
    object InvalidNumberRearRoofRollerBlind : SunroofOpenError()
    object InvalidNumberSunroof : SunroofOpenError()
    object InvalidPositionFrontRoofRollerBlind : SunroofOpenError()
    object InvalidPositionRearRoofRollerBlind : SunroofOpenError()
    object InvalidPositionSunroof : SunroofOpenError()
    object InvalidPowerStatus : SunroofOpenError()
    object InvalidPowerStatusFrontRoofRollerBlind : SunroofOpenError()
    object InvalidPowerStatusRearRoofRollerBlind : SunroofOpenError()
    object InvalidPowerStatusSunroof : SunroofOpenError()
    object LowBatteryLevel : SunroofOpenError()
    /**
     * A digit joins the word before it, so this name converts to "LOW_BATTERY_LEVEL1", with no
     * underscore before the 1.
     */
    object LowBatteryLevel1 : SunroofOpenError()
    object LowBatteryLevel2 : SunroofOpenError()
    object MountedRoofBox : SunroofOpenError()
    object MultiAntiTrapProtections : SunroofOpenError()
    object MultiAntiTrapProtectionsFrontRoofRollerBlind : SunroofOpenError()
    object MultiAntiTrapProtectionsRearRoofRollerBlind : SunroofOpenError()
    object MultiAntiTrapProtectionsSunroof : SunroofOpenError()
    object RearRoofRollerBlindInMotion : SunroofOpenError()
    object RemoteEngineStartIsActive : SunroofOpenError()
    object RoofInMotion : SunroofOpenError()
    object RoofOrRollerBlindInMotion : SunroofOpenError()
    object ServiceNotAuthorized : SunroofOpenError()
    object SystemCouldNotBeNormed : SunroofOpenError()
    object SystemCouldNotBeNormedFrontRoofRollerBlind : SunroofOpenError()
    object SystemCouldNotBeNormedRearRoofRollerBlind : SunroofOpenError()
    object SystemCouldNotBeNormedSunroof : SunroofOpenError()
    object SystemMalfunction : SunroofOpenError()
    object SystemMalfunctionFrontRoofRollerBlind : SunroofOpenError()
    object SystemMalfunctionRearRoofRollerBlind : SunroofOpenError()
    object SystemMalfunctionSunroof : SunroofOpenError()
    object SystemNotNormed : SunroofOpenError()
    object SystemNotNormedFrontRoofRollerBlind : SunroofOpenError()
    object SystemNotNormedRearRoofRollerBlind : SunroofOpenError()
    object SystemNotNormedSunroof : SunroofOpenError()
    object UnavailableUiHandlerFrontRoofRollerBlind : SunroofOpenError()
    object UnavailableUiHandlerRearRoofRollerBlind : SunroofOpenError()
    object UnavailableUiHandlerSunroof : SunroofOpenError()
    object VehicleInMotion : SunroofOpenError()
    object WindowRoofCommandFailed : SunroofOpenError()
    object WindowRoofCommandFailedIgnState : SunroofOpenError()
    object WindowRoofCommandServiceNotActive : SunroofOpenError()
    object WindowRoofCommandWindowNotNormed : SunroofOpenError()

    companion object {
        // The match against each nested class's derived name is exact and case-sensitive:
        // "VEHICLE_IN_MOTION" returns the VehicleInMotion object, while "vehicle_in_motion"
        // matches nothing and yields a GenericError. The companion is skipped because it is not a
        // SunroofOpenError.
        internal fun forCode(code: String): SunroofOpenError = specificError<SunroofOpenError>(code) ?: GenericError(InternalVehicleCommandError.forCode(code))
    }
}
