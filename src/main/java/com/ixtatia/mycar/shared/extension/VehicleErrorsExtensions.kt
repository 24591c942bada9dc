/*
 * Turns the failure types of remote vehicle commands into Android string resource IDs for the
 * message shown to the user. The commands covered are door lock and unlock, sunroof, windows,
 * position signal, key activation and deactivation, charge program setup and preconditioning
 * start. Each extension named mapToStringRes runs one when expression over the subtypes of its
 * receiver. It returns the matching R.string ID, or null when no branch matches, so its inferred
 * return type is Int?. The functions keep no state and only read R constants, so no call order
 * applies. The three sunroof mappers share one table, and the three window mappers share one
 * numbered table that differs only in its generic fallback texts.
 */
package com.ixtatia.mycar.shared.extension

import androidx.annotation.StringRes
import com.ixtatia.mbcarkit.business.model.command.ActivateVehicleKeysError
import com.ixtatia.mbcarkit.business.model.command.ChargeProgramConfigureError
import com.ixtatia.mbcarkit.business.model.command.DeactivateVehicleKeysError
import com.ixtatia.mbcarkit.business.model.command.DoorsLockError
import com.ixtatia.mbcarkit.business.model.command.DoorsUnlockError
import com.ixtatia.mbcarkit.business.model.command.SignalPositionError
import com.ixtatia.mbcarkit.business.model.command.SunroofCloseError
import com.ixtatia.mbcarkit.business.model.command.SunroofLiftError
import com.ixtatia.mbcarkit.business.model.command.SunroofOpenError
import com.ixtatia.mbcarkit.business.model.command.WindowsCloseError
import com.ixtatia.mbcarkit.business.model.command.WindowsOpenError
import com.ixtatia.mbcarkit.business.model.command.WindowsVentilateError
import com.ixtatia.mbcarkit.business.model.command.ZevPreconditioningStartError
import com.ixtatia.mycar.R

@StringRes
fun DoorsLockError.mapToStringRes() = when (this) {
    is DoorsLockError.Failed -> R.string.mystar_leafpage_vehiclelock_infopopup_error_lock_failed_text
    is DoorsLockError.IgnitionOn -> R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_ignition_on_text
    is DoorsLockError.LockNotAuthorized -> R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_ignition_on_text
    is DoorsLockError.ServiceNotAuthorized ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_service_not_authorized_text
    is DoorsLockError.RemoteEngineStartIsActive ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_remote_engine_active_text
    is DoorsLockError.DriverIsInVehicle ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_driver_inside_vehicle_text
    is DoorsLockError.NotExternallyLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_not_externally_locked_text
    is DoorsLockError.LowBatteryLevel1 ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_low_battery_first
    is DoorsLockError.LowBatteryLevel2 ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_low_battery_second
    is DoorsLockError.DoorsNotLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_doors_not_locked_text
    is DoorsLockError.DoorFrontLeftNotLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_front_left_not_locked_text
    is DoorsLockError.DoorFrontRightNotLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_front_right_not_locked_text
    is DoorsLockError.DoorRearLeftNotLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_rear_left_not_locker_text
    is DoorsLockError.DoorRearRightNotLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_rear_right_not_locker_text
    is DoorsLockError.DecklidNotLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_decklid_not_locked_text
    is DoorsLockError.FlipWindowNotLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_flip_window_not_locked_text
    is DoorsLockError.FuelFlapNotLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_fuel_flap_not_locked_text
    is DoorsLockError.DriverDoorOpen ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_driver_door_open_text
    is DoorsLockError.DoorOpen ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_failed_due_open_door_text
    is DoorsLockError.IgnitionActive ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_ignition_active_text
    is DoorsLockError.ParallelRequestToLocking ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_parallel_request_text
    is DoorsLockError.TooManyRequestsToLocking ->
        R.string.mycar_leafpage_vehiclelock_infopopup_error_too_many_requests_text
    is DoorsLockError.HoldActive ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_hold_active_text
    is DoorsLockError.ExternallyLocked ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_externally_locked_text
    is DoorsLockError.ValetParkingActive ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_valet_parking_active_text
    is DoorsLockError.GeneralErrorLocking ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_general_error_locking_text
    is DoorsLockError.NotInPark ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_not_in_park_text
    is DoorsLockError.VehicleReady ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_vehicle_ready_text
    is DoorsLockError.GeneralErrorChargeFlap ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_general_error_charge_flap_text
    is DoorsLockError.UnlockErrorChargeCoupler ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_charge_coupler_text
    is DoorsLockError.GeneralErrorChargeCoupler ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_general_error_charge_coupler_text
    is DoorsLockError.DoorNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_not_closed_text
    is DoorsLockError.DoorFrontLeftNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_front_left_not_closed_text
    is DoorsLockError.DoorFrontRightNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_front_right_not_closed_text
    is DoorsLockError.DoorRearLeftNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_rear_left_not_closed_text
    is DoorsLockError.DoorRearRightNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_door_rear_right_not_closed_text
    is DoorsLockError.DecklidNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_decklid_not_closed_text
    is DoorsLockError.FlipWindowNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_flip_window_not_closed_text
    is DoorsLockError.SideChargeFlapNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_side_charge_flap_not_closed_text
    is DoorsLockError.RearChargeFlapNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_rear_charge_flap_not_closed_text
    is DoorsLockError.FuelFlapNotClosed ->
        R.string.mystar_leafpage_vehiclelock_infopopup_error_fuel_flap_not_closed_text
    else -> null
}

/**
 * Follows the lock mapper for cause names the two share, but every branch returns the
 * vehicleunlock variant of the resource. For example, DoorsUnlockError.DriverDoorOpen returns
 * mystar_leafpage_vehicleunlock_infopopup_error_driver_door_open_text rather than the vehiclelock
 * one. The branch sets are not identical. This when has IgnitionInTransition and
 * UnlockNotAuthorized, and it has no DoorOpen or LockNotAuthorized branch, so copying a branch
 * between the two mappers means checking the subtype name exists on both types.
 * ParallelRequestToLocking and TooManyRequestsToLocking keep their Locking names here yet return
 * unlock texts. Any subtype without a branch falls to else and returns null.
 */
@StringRes
fun DoorsUnlockError.mapToStringRes() = when (this) {
    is DoorsUnlockError.Failed -> R.string.mystar_leafpage_vehicleunlock_infopopup_error_unlocked_failed_text
    is DoorsUnlockError.IgnitionInTransition ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_failed_ignition_in__transition_text
    is DoorsUnlockError.UnlockNotAuthorized ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_unlock_not_authorized_text
    is DoorsUnlockError.ServiceNotAuthorized ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_service_not_authorized_text
    is DoorsUnlockError.IgnitionOn ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_ignition_is_on_text
    is DoorsUnlockError.RemoteEngineStartIsActive ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_remote_engine_active_text
    is DoorsUnlockError.DriverIsInVehicle ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_driver_inside_vehicle_text
    is DoorsUnlockError.NotExternallyLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_not_externally_locked_text
    is DoorsUnlockError.LowBatteryLevel1 ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_low_battery_first
    is DoorsUnlockError.LowBatteryLevel2 ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_low_battery_second
    is DoorsUnlockError.DoorsNotLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_doors_not_locked_text
    is DoorsUnlockError.DoorFrontLeftNotLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_front_left_not_locked_text
    is DoorsUnlockError.DoorFrontRightNotLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_front_right_not_locked_text
    is DoorsUnlockError.DoorRearLeftNotLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_rear_left_not_locker_text
    is DoorsUnlockError.DoorRearRightNotLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_rear_right_not_locker_text
    is DoorsUnlockError.DecklidNotLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_decklid_not_locked_text
    is DoorsUnlockError.FlipWindowNotLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_flip_window_not_locked_text
    is DoorsUnlockError.FuelFlapNotLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_fuel_flap_not_locked_text
    is DoorsUnlockError.DriverDoorOpen ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_driver_door_open_text
    is DoorsUnlockError.IgnitionActive ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_ignition_active_text
    is DoorsUnlockError.ParallelRequestToLocking ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_parallel_request_text
    is DoorsUnlockError.TooManyRequestsToLocking ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_too_many_requests_text
    is DoorsUnlockError.HoldActive ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_hold_active_text
    is DoorsUnlockError.ExternallyLocked ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_externally_locked_text
    is DoorsUnlockError.ValetParkingActive ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_valet_parking_active_text
    is DoorsUnlockError.GeneralErrorLocking ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_general_error_locking_text
    is DoorsUnlockError.NotInPark ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_not_in_park_text
    is DoorsUnlockError.VehicleReady ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_vehicle_ready_text
    is DoorsUnlockError.GeneralErrorChargeFlap ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_general_error_charge_flap_text
    is DoorsUnlockError.UnlockErrorChargeCoupler ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_charge_coupler_text
    is DoorsUnlockError.GeneralErrorChargeCoupler ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_general_error_charge_coupler_text
    is DoorsUnlockError.DoorNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_not_closed_text
    is DoorsUnlockError.DoorFrontLeftNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_front_left_not_closed_text
    is DoorsUnlockError.DoorFrontRightNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_front_right_not_closed_text
    is DoorsUnlockError.DoorRearLeftNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_rear_left_not_closed_text
    is DoorsUnlockError.DoorRearRightNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_door_rear_right_not_closed_text
    is DoorsUnlockError.DecklidNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_decklid_not_closed_text
    is DoorsUnlockError.FlipWindowNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_flip_window_not_closed_text
    is DoorsUnlockError.SideChargeFlapNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_side_charge_flap_not_closed_text
    is DoorsUnlockError.RearChargeFlapNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_rear_charge_flap_not_closed_text
    is DoorsUnlockError.FuelFlapNotClosed ->
        R.string.mystar_leafpage_vehicleunlock_infopopup_error_fuel_flap_not_closed_text
    else -> null
}

/**
 * Maps sunroof-open failures in three tiers. Causes also handled by the window mappers, such as
 * ServiceNotAuthorized, IgnitionOn, VehicleInMotion and InternalSystemError, return the same
 * numbered mystar_command_error resources used there, so a given cause reads alike for roof and
 * window commands. Variants suffixed Sunroof, FrontRoofRollerBlind or RearRoofRollerBlind get
 * their own numbered resource. Plain LowBatteryLevel, FastpathTimeout,
 * CancelledManuallyInVehicleRearRollerBlind and the comma list below share the generic sunroof
 * failed text. Listing a subtype in that comma list is all it takes to route it there. Example:
 * LowBatteryLevel2 returns the 4203 resource while LowBatteryLevel1 returns 4204.
 */
@StringRes
fun SunroofOpenError.mapToStringRes() = when (this) {
    is SunroofOpenError.LowBatteryLevel,
    is SunroofOpenError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofOpenError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
    is SunroofOpenError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
    is SunroofOpenError.IgnitionOn -> R.string.mystar_command_error_4202_text
    is SunroofOpenError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
    is SunroofOpenError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
    is SunroofOpenError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
    is SunroofOpenError.AntiTrapProtectionActiveSunroof -> R.string.mystar_command_error_4212_text
    is SunroofOpenError.AntiTrapProtectionActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4213_text
    is SunroofOpenError.AntiTrapProtectionActiveRearRoofRollerBlind -> R.string.mystar_command_error_4214_text
    is SunroofOpenError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
    is SunroofOpenError.MultiAntiTrapProtectionsSunroof -> R.string.mystar_command_error_4223_text
    is SunroofOpenError.MultiAntiTrapProtectionsFrontRoofRollerBlind -> R.string.mystar_command_error_4224_text
    is SunroofOpenError.MultiAntiTrapProtectionsRearRoofRollerBlind -> R.string.mystar_command_error_4225_text
    is SunroofOpenError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
    is SunroofOpenError.CancelledManuallyInVehicleFrontRoofRollerBlind -> R.string.mystar_command_error_4235_text
    is SunroofOpenError.CancelledManuallyInVehicleRearRoofRollerBlind -> R.string.mystar_command_error_4236_text
    is SunroofOpenError.CancelledManuallyInVehicleRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofOpenError.RoofOrRollerBlindInMotion -> R.string.mystar_command_error_4238_text
    is SunroofOpenError.RoofInMotion -> R.string.mystar_command_error_4239_text
    is SunroofOpenError.FrontRoofRollerBlindInMotion -> R.string.mystar_command_error_4240_text
    is SunroofOpenError.RearRoofRollerBlindInMotion -> R.string.mystar_command_error_4241_text
    is SunroofOpenError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
    is SunroofOpenError.DriveMotorOverheatedSunroof -> R.string.mystar_command_error_4249_text
    is SunroofOpenError.DriveMotorOverheatedFrontRoofRollerBlind -> R.string.mystar_command_error_4250_text
    is SunroofOpenError.DriveMotorOverheatedRearRoofRollerBlind -> R.string.mystar_command_error_4251_text
    is SunroofOpenError.SystemNotNormed -> R.string.mystar_command_error_4253_text
    is SunroofOpenError.SystemNotNormedSunroof -> R.string.mystar_command_error_4260_text
    is SunroofOpenError.SystemNotNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4261_text
    is SunroofOpenError.SystemNotNormedRearRoofRollerBlind -> R.string.mystar_command_error_4262_text
    is SunroofOpenError.MountedRoofBox -> R.string.mystar_command_error_4264_text
    is SunroofOpenError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
    is SunroofOpenError.InvalidPowerStatusSunroof -> R.string.mystar_command_error_4272_text
    is SunroofOpenError.InvalidPowerStatusFrontRoofRollerBlind -> R.string.mystar_command_error_4273_text
    is SunroofOpenError.InvalidPowerStatusRearRoofRollerBlind -> R.string.mystar_command_error_4274_text
    is SunroofOpenError.AfterRunActive -> R.string.mystar_command_error_4276_text
    is SunroofOpenError.AfterRunActiveSunroof -> R.string.mystar_command_error_4283_text
    is SunroofOpenError.AfterRunActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4284_text
    is SunroofOpenError.AfterRunActiveRearRoofRollerBlind -> R.string.mystar_command_error_4285_text
    is SunroofOpenError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
    is SunroofOpenError.InvalidIgnitionStateSunroof -> R.string.mystar_command_error_4294_text
    is SunroofOpenError.InvalidIgnitionStateFrontRoofRollerBlind -> R.string.mystar_command_error_4295_text
    is SunroofOpenError.InvalidIgnitionStateRearRoofRollerBlind -> R.string.mystar_command_error_4296_text
    is SunroofOpenError.VehicleInMotion -> R.string.mystar_command_error_4298_text
    is SunroofOpenError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
    is SunroofOpenError.SystemCouldNotBeNormedSunroof -> R.string.mystar_command_error_4310_text
    is SunroofOpenError.SystemCouldNotBeNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4311_text
    is SunroofOpenError.SystemCouldNotBeNormedRearRoofRollerBlind -> R.string.mystar_command_error_4312_text
    is SunroofOpenError.SystemMalfunction -> R.string.mystar_command_error_4314_text
    is SunroofOpenError.SystemMalfunctionSunroof -> R.string.mystar_command_error_4321_text
    is SunroofOpenError.SystemMalfunctionFrontRoofRollerBlind -> R.string.mystar_command_error_4322_text
    is SunroofOpenError.SystemMalfunctionRearRoofRollerBlind -> R.string.mystar_command_error_4323_text
    is SunroofOpenError.InternalSystemError -> R.string.mystar_command_error_4325_text
    // These fall back to the generic command failure text
    is SunroofOpenError.InvalidNumberSunroof,
    is SunroofOpenError.FeatureNotAvailableSunroof,
    is SunroofOpenError.InvalidNumberFrontRoofRollerBlind,
    is SunroofOpenError.FeatureNotAvailableFrontRoofRollerBlind,
    is SunroofOpenError.InvalidNumberRearRoofRollerBlind,
    is SunroofOpenError.FeatureNotAvailableRearRoofRollerBlind,
    is SunroofOpenError.InvalidPositionSunroof,
    is SunroofOpenError.UnavailableUiHandlerSunroof,
    is SunroofOpenError.InvalidPositionFrontRoofRollerBlind,
    is SunroofOpenError.UnavailableUiHandlerFrontRoofRollerBlind,
    is SunroofOpenError.InvalidPositionRearRoofRollerBlind,
    is SunroofOpenError.UnavailableUiHandlerRearRoofRollerBlind,
    is SunroofOpenError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofOpenError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed_ignstate
    is SunroofOpenError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_not_normed
    is SunroofOpenError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_sunroof_command_service_not_activated
    else -> null
}

/**
 * Repeats the sunroof-open table branch for branch, with the same resource ID on each line, only
 * with SunroofLiftError as the receiver. A lift failure therefore reads exactly like an open
 * failure with the same cause. Nothing shares code between the three sunroof mappers, and the
 * compiler does not compare their lists, so a text or branch changed in one stays different in the
 * others unless it is changed in all three. Example: SunroofLiftError.MountedRoofBox returns
 * mystar_command_error_4264_text, as SunroofOpenError.MountedRoofBox does. LowBatteryLevel and
 * FastpathTimeout share the generic sunroof failed text, and unlisted subtypes return null.
 */
@StringRes
fun SunroofLiftError.mapToStringRes() = when (this) {
    is SunroofLiftError.LowBatteryLevel,
    is SunroofLiftError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofLiftError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
    is SunroofLiftError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
    is SunroofLiftError.IgnitionOn -> R.string.mystar_command_error_4202_text
    is SunroofLiftError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
    is SunroofLiftError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
    is SunroofLiftError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
    is SunroofLiftError.AntiTrapProtectionActiveSunroof -> R.string.mystar_command_error_4212_text
    is SunroofLiftError.AntiTrapProtectionActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4213_text
    is SunroofLiftError.AntiTrapProtectionActiveRearRoofRollerBlind -> R.string.mystar_command_error_4214_text
    is SunroofLiftError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
    is SunroofLiftError.MultiAntiTrapProtectionsSunroof -> R.string.mystar_command_error_4223_text
    is SunroofLiftError.MultiAntiTrapProtectionsFrontRoofRollerBlind -> R.string.mystar_command_error_4224_text
    is SunroofLiftError.MultiAntiTrapProtectionsRearRoofRollerBlind -> R.string.mystar_command_error_4225_text
    is SunroofLiftError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
    is SunroofLiftError.CancelledManuallyInVehicleFrontRoofRollerBlind -> R.string.mystar_command_error_4235_text
    is SunroofLiftError.CancelledManuallyInVehicleRearRoofRollerBlind -> R.string.mystar_command_error_4236_text
    is SunroofLiftError.CancelledManuallyInVehicleRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofLiftError.RoofOrRollerBlindInMotion -> R.string.mystar_command_error_4238_text
    is SunroofLiftError.RoofInMotion -> R.string.mystar_command_error_4239_text
    is SunroofLiftError.FrontRoofRollerBlindInMotion -> R.string.mystar_command_error_4240_text
    is SunroofLiftError.RearRoofRollerBlindInMotion -> R.string.mystar_command_error_4241_text
    is SunroofLiftError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
    is SunroofLiftError.DriveMotorOverheatedSunroof -> R.string.mystar_command_error_4249_text
    is SunroofLiftError.DriveMotorOverheatedFrontRoofRollerBlind -> R.string.mystar_command_error_4250_text
    is SunroofLiftError.DriveMotorOverheatedRearRoofRollerBlind -> R.string.mystar_command_error_4251_text
    is SunroofLiftError.SystemNotNormed -> R.string.mystar_command_error_4253_text
    is SunroofLiftError.SystemNotNormedSunroof -> R.string.mystar_command_error_4260_text
    is SunroofLiftError.SystemNotNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4261_text
    is SunroofLiftError.SystemNotNormedRearRoofRollerBlind -> R.string.mystar_command_error_4262_text
    is SunroofLiftError.MountedRoofBox -> R.string.mystar_command_error_4264_text
    is SunroofLiftError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
    is SunroofLiftError.InvalidPowerStatusSunroof -> R.string.mystar_command_error_4272_text
    is SunroofLiftError.InvalidPowerStatusFrontRoofRollerBlind -> R.string.mystar_command_error_4273_text
    is SunroofLiftError.InvalidPowerStatusRearRoofRollerBlind -> R.string.mystar_command_error_4274_text
    is SunroofLiftError.AfterRunActive -> R.string.mystar_command_error_4276_text
    is SunroofLiftError.AfterRunActiveSunroof -> R.string.mystar_command_error_4283_text
    is SunroofLiftError.AfterRunActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4284_text
    is SunroofLiftError.AfterRunActiveRearRoofRollerBlind -> R.string.mystar_command_error_4285_text
    is SunroofLiftError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
    is SunroofLiftError.InvalidIgnitionStateSunroof -> R.string.mystar_command_error_4294_text
    is SunroofLiftError.InvalidIgnitionStateFrontRoofRollerBlind -> R.string.mystar_command_error_4295_text
    is SunroofLiftError.InvalidIgnitionStateRearRoofRollerBlind -> R.string.mystar_command_error_4296_text
    is SunroofLiftError.VehicleInMotion -> R.string.mystar_command_error_4298_text
    is SunroofLiftError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
    is SunroofLiftError.SystemCouldNotBeNormedSunroof -> R.string.mystar_command_error_4310_text
    is SunroofLiftError.SystemCouldNotBeNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4311_text
    is SunroofLiftError.SystemCouldNotBeNormedRearRoofRollerBlind -> R.string.mystar_command_error_4312_text
    is SunroofLiftError.SystemMalfunction -> R.string.mystar_command_error_4314_text
    is SunroofLiftError.SystemMalfunctionSunroof -> R.string.mystar_command_error_4321_text
    is SunroofLiftError.SystemMalfunctionFrontRoofRollerBlind -> R.string.mystar_command_error_4322_text
    is SunroofLiftError.SystemMalfunctionRearRoofRollerBlind -> R.string.mystar_command_error_4323_text
    is SunroofLiftError.InternalSystemError -> R.string.mystar_command_error_4325_text
    // These fall back to the generic command failure text
    is SunroofLiftError.InvalidNumberSunroof,
    is SunroofLiftError.FeatureNotAvailableSunroof,
    is SunroofLiftError.InvalidNumberFrontRoofRollerBlind,
    is SunroofLiftError.FeatureNotAvailableFrontRoofRollerBlind,
    is SunroofLiftError.InvalidNumberRearRoofRollerBlind,
    is SunroofLiftError.FeatureNotAvailableRearRoofRollerBlind,
    is SunroofLiftError.InvalidPositionSunroof,
    is SunroofLiftError.UnavailableUiHandlerSunroof,
    is SunroofLiftError.InvalidPositionFrontRoofRollerBlind,
    is SunroofLiftError.UnavailableUiHandlerFrontRoofRollerBlind,
    is SunroofLiftError.InvalidPositionRearRoofRollerBlind,
    is SunroofLiftError.UnavailableUiHandlerRearRoofRollerBlind,
    is SunroofLiftError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofLiftError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed_ignstate
    is SunroofLiftError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_not_normed
    is SunroofLiftError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_sunroof_command_service_not_activated
    else -> null
}

/**
 * Uses the same table again for SunroofCloseError, including the fallbacks. Close failures
 * therefore fall back to the same sunroof_command_failed resource as open and lift, with no
 * close-specific generic text. This differs from the window mappers, where each command has its
 * own generic family. Example: SystemMalfunctionFrontRoofRollerBlind returns
 * mystar_command_error_4322_text, and WindowRoofCommandFailedIgnState returns the sunroof
 * _ignstate text. Subtypes joined by commas before one arrow share that arrow's result. A subtype
 * missing from every branch reaches else and yields null.
 */
@StringRes
fun SunroofCloseError.mapToStringRes() = when (this) {
    is SunroofCloseError.LowBatteryLevel,
    is SunroofCloseError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofCloseError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
    is SunroofCloseError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
    is SunroofCloseError.IgnitionOn -> R.string.mystar_command_error_4202_text
    is SunroofCloseError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
    is SunroofCloseError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
    is SunroofCloseError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
    is SunroofCloseError.AntiTrapProtectionActiveSunroof -> R.string.mystar_command_error_4212_text
    is SunroofCloseError.AntiTrapProtectionActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4213_text
    is SunroofCloseError.AntiTrapProtectionActiveRearRoofRollerBlind -> R.string.mystar_command_error_4214_text
    is SunroofCloseError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
    is SunroofCloseError.MultiAntiTrapProtectionsSunroof -> R.string.mystar_command_error_4223_text
    is SunroofCloseError.MultiAntiTrapProtectionsFrontRoofRollerBlind -> R.string.mystar_command_error_4224_text
    is SunroofCloseError.MultiAntiTrapProtectionsRearRoofRollerBlind -> R.string.mystar_command_error_4225_text
    is SunroofCloseError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
    is SunroofCloseError.CancelledManuallyInVehicleFrontRoofRollerBlind -> R.string.mystar_command_error_4235_text
    is SunroofCloseError.CancelledManuallyInVehicleRearRoofRollerBlind -> R.string.mystar_command_error_4236_text
    is SunroofCloseError.CancelledManuallyInVehicleRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofCloseError.RoofOrRollerBlindInMotion -> R.string.mystar_command_error_4238_text
    is SunroofCloseError.RoofInMotion -> R.string.mystar_command_error_4239_text
    is SunroofCloseError.FrontRoofRollerBlindInMotion -> R.string.mystar_command_error_4240_text
    is SunroofCloseError.RearRoofRollerBlindInMotion -> R.string.mystar_command_error_4241_text
    is SunroofCloseError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
    is SunroofCloseError.DriveMotorOverheatedSunroof -> R.string.mystar_command_error_4249_text
    is SunroofCloseError.DriveMotorOverheatedFrontRoofRollerBlind -> R.string.mystar_command_error_4250_text
    is SunroofCloseError.DriveMotorOverheatedRearRoofRollerBlind -> R.string.mystar_command_error_4251_text
    is SunroofCloseError.SystemNotNormed -> R.string.mystar_command_error_4253_text
    is SunroofCloseError.SystemNotNormedSunroof -> R.string.mystar_command_error_4260_text
    is SunroofCloseError.SystemNotNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4261_text
    is SunroofCloseError.SystemNotNormedRearRoofRollerBlind -> R.string.mystar_command_error_4262_text
    is SunroofCloseError.MountedRoofBox -> R.string.mystar_command_error_4264_text
    is SunroofCloseError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
    is SunroofCloseError.InvalidPowerStatusSunroof -> R.string.mystar_command_error_4272_text
    is SunroofCloseError.InvalidPowerStatusFrontRoofRollerBlind -> R.string.mystar_command_error_4273_text
    is SunroofCloseError.InvalidPowerStatusRearRoofRollerBlind -> R.string.mystar_command_error_4274_text
    is SunroofCloseError.AfterRunActive -> R.string.mystar_command_error_4276_text
    is SunroofCloseError.AfterRunActiveSunroof -> R.string.mystar_command_error_4283_text
    is SunroofCloseError.AfterRunActiveFrontRoofRollerBlind -> R.string.mystar_command_error_4284_text
    is SunroofCloseError.AfterRunActiveRearRoofRollerBlind -> R.string.mystar_command_error_4285_text
    is SunroofCloseError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
    is SunroofCloseError.InvalidIgnitionStateSunroof -> R.string.mystar_command_error_4294_text
    is SunroofCloseError.InvalidIgnitionStateFrontRoofRollerBlind -> R.string.mystar_command_error_4295_text
    is SunroofCloseError.InvalidIgnitionStateRearRoofRollerBlind -> R.string.mystar_command_error_4296_text
    is SunroofCloseError.VehicleInMotion -> R.string.mystar_command_error_4298_text
    is SunroofCloseError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
    is SunroofCloseError.SystemCouldNotBeNormedSunroof -> R.string.mystar_command_error_4310_text
    is SunroofCloseError.SystemCouldNotBeNormedFrontRoofRollerBlind -> R.string.mystar_command_error_4311_text
    is SunroofCloseError.SystemCouldNotBeNormedRearRoofRollerBlind -> R.string.mystar_command_error_4312_text
    is SunroofCloseError.SystemMalfunction -> R.string.mystar_command_error_4314_text
    is SunroofCloseError.SystemMalfunctionSunroof -> R.string.mystar_command_error_4321_text
    is SunroofCloseError.SystemMalfunctionFrontRoofRollerBlind -> R.string.mystar_command_error_4322_text
    is SunroofCloseError.SystemMalfunctionRearRoofRollerBlind -> R.string.mystar_command_error_4323_text
    is SunroofCloseError.InternalSystemError -> R.string.mystar_command_error_4325_text
    // These fall back to the generic command failure text
    is SunroofCloseError.InvalidNumberSunroof,
    is SunroofCloseError.FeatureNotAvailableSunroof,
    is SunroofCloseError.InvalidNumberFrontRoofRollerBlind,
    is SunroofCloseError.FeatureNotAvailableFrontRoofRollerBlind,
    is SunroofCloseError.InvalidNumberRearRoofRollerBlind,
    is SunroofCloseError.FeatureNotAvailableRearRoofRollerBlind,
    is SunroofCloseError.InvalidPositionSunroof,
    is SunroofCloseError.UnavailableUiHandlerSunroof,
    is SunroofCloseError.InvalidPositionFrontRoofRollerBlind,
    is SunroofCloseError.UnavailableUiHandlerFrontRoofRollerBlind,
    is SunroofCloseError.InvalidPositionRearRoofRollerBlind,
    is SunroofCloseError.UnavailableUiHandlerRearRoofRollerBlind,
    is SunroofCloseError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed
    is SunroofCloseError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_sunroof_command_failed_ignstate
    is SunroofCloseError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_sunroof_command_not_normed
    is SunroofCloseError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_sunroof_command_service_not_activated
    else -> null
}

/**
 * Maps window-open failures with the shared numbered resources for each cause. It adds
 * per-position variants for FrontLeftWindow, FrontRightWindow, RearLeftWindow, RearRightWindow,
 * RearLeftRollerBlind and RearRightRollerBlind, whose resources rise by one in that order within
 * each cause family. For example, AntiTrapProtectionActive returns 4205 and its six positions
 * return 4206 through 4211. The bare RearRollerBlind cases, such as
 * InvalidPowerStatusRearRollerBlind and SystemMalfunctionRearRollerBlind, have no numbered text.
 * They return the open-specific generic failed text, as do LowBatteryLevel, FastpathTimeout and
 * the comma list. CancelledManuallyInVehicleSunroof appears in the window mappers and returns
 * 4234.
 */
@StringRes
fun WindowsOpenError.mapToStringRes() = when (this) {
    is WindowsOpenError.LowBatteryLevel,
    is WindowsOpenError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
    is WindowsOpenError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
    is WindowsOpenError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
    is WindowsOpenError.IgnitionOn -> R.string.mystar_command_error_4202_text
    is WindowsOpenError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
    is WindowsOpenError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
    is WindowsOpenError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
    is WindowsOpenError.AntiTrapProtectionActiveFrontLeftWindow -> R.string.mystar_command_error_4206_text
    is WindowsOpenError.AntiTrapProtectionActiveFrontRightWindow -> R.string.mystar_command_error_4207_text
    is WindowsOpenError.AntiTrapProtectionActiveRearLeftWindow -> R.string.mystar_command_error_4208_text
    is WindowsOpenError.AntiTrapProtectionActiveRearRightWindow -> R.string.mystar_command_error_4209_text
    is WindowsOpenError.AntiTrapProtectionActiveRearLeftRollerBlind -> R.string.mystar_command_error_4210_text
    is WindowsOpenError.AntiTrapProtectionActiveRearRightRollerBlind -> R.string.mystar_command_error_4211_text
    is WindowsOpenError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
    is WindowsOpenError.MultiAntiTrapProtectionsFrontLeftWindow -> R.string.mystar_command_error_4217_text
    is WindowsOpenError.MultiAntiTrapProtectionsFrontRightWindow -> R.string.mystar_command_error_4218_text
    is WindowsOpenError.MultiAntiTrapProtectionsRearLeftWindow -> R.string.mystar_command_error_4219_text
    is WindowsOpenError.MultiAntiTrapProtectionsRearRightWindow -> R.string.mystar_command_error_4220_text
    is WindowsOpenError.MultiAntiTrapProtectionsRearLeftRollerBlind -> R.string.mystar_command_error_4221_text
    is WindowsOpenError.MultiAntiTrapProtectionsRearRightRollerBlind -> R.string.mystar_command_error_4222_text
    is WindowsOpenError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
    is WindowsOpenError.CancelledManuallyInVehicleFrontLeftWindow -> R.string.mystar_command_error_4228_text
    is WindowsOpenError.CancelledManuallyInVehicleFrontRightWindow -> R.string.mystar_command_error_4229_text
    is WindowsOpenError.CancelledManuallyInVehicleRearLeftWindow -> R.string.mystar_command_error_4230_text
    is WindowsOpenError.CancelledManuallyInVehicleRearRightWindow -> R.string.mystar_command_error_4231_text
    is WindowsOpenError.CancelledManuallyInVehicleRearLeftRollerBlind -> R.string.mystar_command_error_4232_text
    is WindowsOpenError.CancelledManuallyInVehicleRearRightRollerBlind -> R.string.mystar_command_error_4233_text
    is WindowsOpenError.CancelledManuallyInVehicleSunroof -> R.string.mystar_command_error_4234_text
    is WindowsOpenError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
    is WindowsOpenError.DriveMotorOverheatedFrontLeftWindow -> R.string.mystar_command_error_4243_text
    is WindowsOpenError.DriveMotorOverheatedFrontRightWindow -> R.string.mystar_command_error_4244_text
    is WindowsOpenError.DriveMotorOverheatedRearLeftWindow -> R.string.mystar_command_error_4245_text
    is WindowsOpenError.DriveMotorOverheatedRearRightWindow -> R.string.mystar_command_error_4246_text
    is WindowsOpenError.DriveMotorOverheatedRearLeftRollerBlind -> R.string.mystar_command_error_4247_text
    is WindowsOpenError.DriveMotorOverheatedRearRightRollerBlind -> R.string.mystar_command_error_4248_text
    is WindowsOpenError.SystemNotNormed -> R.string.mystar_command_error_4253_text
    is WindowsOpenError.SystemNotNormedFrontLeftWindow -> R.string.mystar_command_error_4254_text
    is WindowsOpenError.SystemNotNormedFrontRightWindow -> R.string.mystar_command_error_4255_text
    is WindowsOpenError.SystemNotNormedRearLeftWindow -> R.string.mystar_command_error_4256_text
    is WindowsOpenError.SystemNotNormedRearRightWindow -> R.string.mystar_command_error_4257_text
    is WindowsOpenError.SystemNotNormedRearLeftRollerBlind -> R.string.mystar_command_error_4258_text
    is WindowsOpenError.SystemNotNormedRearRightRollerBlind -> R.string.mystar_command_error_4259_text
    is WindowsOpenError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
    is WindowsOpenError.InvalidPowerStatusFrontLeftWindow -> R.string.mystar_command_error_4266_text
    is WindowsOpenError.InvalidPowerStatusFrontRightWindow -> R.string.mystar_command_error_4267_text
    is WindowsOpenError.InvalidPowerStatusRearLeftWindow -> R.string.mystar_command_error_4268_text
    is WindowsOpenError.InvalidPowerStatusRearRightWindow -> R.string.mystar_command_error_4269_text
    is WindowsOpenError.InvalidPowerStatusRearLeftRollerBlind -> R.string.mystar_command_error_4270_text
    is WindowsOpenError.InvalidPowerStatusRearRightRollerBlind -> R.string.mystar_command_error_4271_text
    is WindowsOpenError.InvalidPowerStatusRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
    is WindowsOpenError.AfterRunActive -> R.string.mystar_command_error_4276_text
    is WindowsOpenError.AfterRunActiveFrontLeftWindow -> R.string.mystar_command_error_4277_text
    is WindowsOpenError.AfterRunActiveFrontRightWindow -> R.string.mystar_command_error_4278_text
    is WindowsOpenError.AfterRunActiveRearLeftWindow -> R.string.mystar_command_error_4279_text
    is WindowsOpenError.AfterRunActiveRearRightWindow -> R.string.mystar_command_error_4280_text
    is WindowsOpenError.AfterRunActiveRearLeftRollerBlind -> R.string.mystar_command_error_4281_text
    is WindowsOpenError.AfterRunActiveRearRightRollerBlind -> R.string.mystar_command_error_4282_text
    is WindowsOpenError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
    is WindowsOpenError.InvalidIgnitionStateFrontLeftWindow -> R.string.mystar_command_error_4288_text
    is WindowsOpenError.InvalidIgnitionStateFrontRightWindow -> R.string.mystar_command_error_4289_text
    is WindowsOpenError.InvalidIgnitionStateRearLeftWindow -> R.string.mystar_command_error_4290_text
    is WindowsOpenError.InvalidIgnitionStateRearRightWindow -> R.string.mystar_command_error_4291_text
    is WindowsOpenError.InvalidIgnitionStateRearLeftRollerBlind -> R.string.mystar_command_error_4292_text
    is WindowsOpenError.InvalidIgnitionStateRearRightRollerBlind -> R.string.mystar_command_error_4293_text
    is WindowsOpenError.VehicleInMotion -> R.string.mystar_command_error_4298_text
    is WindowsOpenError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
    is WindowsOpenError.SystemCouldNotBeNormedFrontLeftWindow -> R.string.mystar_command_error_4304_text
    is WindowsOpenError.SystemCouldNotBeNormedFrontRightWindow -> R.string.mystar_command_error_4305_text
    is WindowsOpenError.SystemCouldNotBeNormedRearLeftWindow -> R.string.mystar_command_error_4306_text
    is WindowsOpenError.SystemCouldNotBeNormedRearRightWindow -> R.string.mystar_command_error_4307_text
    is WindowsOpenError.SystemCouldNotBeNormedRearLeftRollerBlind -> R.string.mystar_command_error_4308_text
    is WindowsOpenError.SystemCouldNotBeNormedRearRightRollerBlind -> R.string.mystar_command_error_4309_text
    is WindowsOpenError.SystemMalfunction -> R.string.mystar_command_error_4314_text
    is WindowsOpenError.SystemMalfunctionFrontLeftWindow -> R.string.mystar_command_error_4315_text
    is WindowsOpenError.SystemMalfunctionFrontRightWindow -> R.string.mystar_command_error_4316_text
    is WindowsOpenError.SystemMalfunctionRearLeftWindow -> R.string.mystar_command_error_4317_text
    is WindowsOpenError.SystemMalfunctionRearRightWindow -> R.string.mystar_command_error_4318_text
    is WindowsOpenError.SystemMalfunctionRearLeftRollerBlind -> R.string.mystar_command_error_4319_text
    is WindowsOpenError.SystemMalfunctionRearRightRollerBlind -> R.string.mystar_command_error_4320_text
    is WindowsOpenError.SystemMalfunctionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
    is WindowsOpenError.InternalSystemError -> R.string.mystar_command_error_4325_text
    // These fall back to the generic command failure text
    is WindowsOpenError.InvalidNumberFrontLeftWindow,
    is WindowsOpenError.FeatureNotAvailableFrontLeftWindow,
    is WindowsOpenError.InvalidNumberFrontRightWindow,
    is WindowsOpenError.FeatureNotAvailableFrontRightWindow,
    is WindowsOpenError.InvalidNumberRearLeftWindow,
    is WindowsOpenError.FeatureNotAvailableRearLeftWindow,
    is WindowsOpenError.InvalidNumberRearRightWindow,
    is WindowsOpenError.FeatureNotAvailableRearRightWindow,
    is WindowsOpenError.InvalidNumberRearLeftRollerBlind,
    is WindowsOpenError.FeatureNotAvailableRearLeftRollerBlind,
    is WindowsOpenError.InvalidNumberRearRightRollerBlind,
    is WindowsOpenError.FeatureNotAvailableRearRightRollerBlind,
    is WindowsOpenError.FeatureNotAvailableRearRollerBlind,
    is WindowsOpenError.InvalidPositionFrontLeftWindow,
    is WindowsOpenError.UnavailableUiHandlerFrontLeftWindow,
    is WindowsOpenError.InvalidPositionFrontRightWindow,
    is WindowsOpenError.UnavailableUiHandlerFrontRightWindow,
    is WindowsOpenError.InvalidPositionRearLeftWindow,
    is WindowsOpenError.UnavailableUiHandlerRearLeftWindow,
    is WindowsOpenError.InvalidPositionRearRightWindow,
    is WindowsOpenError.UnavailableUiHandlerRearRightWindow,
    is WindowsOpenError.InvalidPositionRearLeftRollerBlind,
    is WindowsOpenError.UnavailableUiHandlerRearLeftRollerBlind,
    is WindowsOpenError.InvalidPositionRearRightRollerBlind,
    is WindowsOpenError.UnavailableUiHandlerRearRightRollerBlind,
    is WindowsOpenError.InvalidPositionRearRollerBlind,
    is WindowsOpenError.UnavailableUiHandlerRearRollerBlind,
    is WindowsOpenError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed
    is WindowsOpenError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_window_open_command_failed_ignstate
    is WindowsOpenError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_window_open_command_not_normed
    is WindowsOpenError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_window_open_command_service_not_activated
    else -> null
}

/**
 * Shares every numbered resource with the window-open mapper. Only the generic fallback and the
 * four WindowRoofCommand texts differ, and these come from the window_ventilation family. Example:
 * WindowsVentilateError.FastpathTimeout returns
 * mystar_leafpage_infopopup_error_window_ventilation_command_failed, whereas
 * WindowsOpenError.FastpathTimeout returns the window_open variant.
 * WindowRoofCommandWindowNotNormed returns the ventilation _not_normed text. The same cause across
 * the three window commands therefore shows one numbered text, and only the catch-all messages
 * name the command. Subtypes with no branch, whether single or in the comma list, return null
 * through else.
 */
@StringRes
fun WindowsVentilateError.mapToStringRes() = when (this) {
    is WindowsVentilateError.LowBatteryLevel,
    is WindowsVentilateError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsVentilateError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
    is WindowsVentilateError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
    is WindowsVentilateError.IgnitionOn -> R.string.mystar_command_error_4202_text
    is WindowsVentilateError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
    is WindowsVentilateError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
    is WindowsVentilateError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
    is WindowsVentilateError.AntiTrapProtectionActiveFrontLeftWindow -> R.string.mystar_command_error_4206_text
    is WindowsVentilateError.AntiTrapProtectionActiveFrontRightWindow -> R.string.mystar_command_error_4207_text
    is WindowsVentilateError.AntiTrapProtectionActiveRearLeftWindow -> R.string.mystar_command_error_4208_text
    is WindowsVentilateError.AntiTrapProtectionActiveRearRightWindow -> R.string.mystar_command_error_4209_text
    is WindowsVentilateError.AntiTrapProtectionActiveRearLeftRollerBlind -> R.string.mystar_command_error_4210_text
    is WindowsVentilateError.AntiTrapProtectionActiveRearRightRollerBlind -> R.string.mystar_command_error_4211_text
    is WindowsVentilateError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
    is WindowsVentilateError.MultiAntiTrapProtectionsFrontLeftWindow -> R.string.mystar_command_error_4217_text
    is WindowsVentilateError.MultiAntiTrapProtectionsFrontRightWindow -> R.string.mystar_command_error_4218_text
    is WindowsVentilateError.MultiAntiTrapProtectionsRearLeftWindow -> R.string.mystar_command_error_4219_text
    is WindowsVentilateError.MultiAntiTrapProtectionsRearRightWindow -> R.string.mystar_command_error_4220_text
    is WindowsVentilateError.MultiAntiTrapProtectionsRearLeftRollerBlind -> R.string.mystar_command_error_4221_text
    is WindowsVentilateError.MultiAntiTrapProtectionsRearRightRollerBlind -> R.string.mystar_command_error_4222_text
    is WindowsVentilateError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
    is WindowsVentilateError.CancelledManuallyInVehicleFrontLeftWindow -> R.string.mystar_command_error_4228_text
    is WindowsVentilateError.CancelledManuallyInVehicleFrontRightWindow -> R.string.mystar_command_error_4229_text
    is WindowsVentilateError.CancelledManuallyInVehicleRearLeftWindow -> R.string.mystar_command_error_4230_text
    is WindowsVentilateError.CancelledManuallyInVehicleRearRightWindow -> R.string.mystar_command_error_4231_text
    is WindowsVentilateError.CancelledManuallyInVehicleRearLeftRollerBlind -> R.string.mystar_command_error_4232_text
    is WindowsVentilateError.CancelledManuallyInVehicleRearRightRollerBlind -> R.string.mystar_command_error_4233_text
    is WindowsVentilateError.CancelledManuallyInVehicleSunroof -> R.string.mystar_command_error_4234_text
    is WindowsVentilateError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
    is WindowsVentilateError.DriveMotorOverheatedFrontLeftWindow -> R.string.mystar_command_error_4243_text
    is WindowsVentilateError.DriveMotorOverheatedFrontRightWindow -> R.string.mystar_command_error_4244_text
    is WindowsVentilateError.DriveMotorOverheatedRearLeftWindow -> R.string.mystar_command_error_4245_text
    is WindowsVentilateError.DriveMotorOverheatedRearRightWindow -> R.string.mystar_command_error_4246_text
    is WindowsVentilateError.DriveMotorOverheatedRearLeftRollerBlind -> R.string.mystar_command_error_4247_text
    is WindowsVentilateError.DriveMotorOverheatedRearRightRollerBlind -> R.string.mystar_command_error_4248_text
    is WindowsVentilateError.SystemNotNormed -> R.string.mystar_command_error_4253_text
    is WindowsVentilateError.SystemNotNormedFrontLeftWindow -> R.string.mystar_command_error_4254_text
    is WindowsVentilateError.SystemNotNormedFrontRightWindow -> R.string.mystar_command_error_4255_text
    is WindowsVentilateError.SystemNotNormedRearLeftWindow -> R.string.mystar_command_error_4256_text
    is WindowsVentilateError.SystemNotNormedRearRightWindow -> R.string.mystar_command_error_4257_text
    is WindowsVentilateError.SystemNotNormedRearLeftRollerBlind -> R.string.mystar_command_error_4258_text
    is WindowsVentilateError.SystemNotNormedRearRightRollerBlind -> R.string.mystar_command_error_4259_text
    is WindowsVentilateError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
    is WindowsVentilateError.InvalidPowerStatusFrontLeftWindow -> R.string.mystar_command_error_4266_text
    is WindowsVentilateError.InvalidPowerStatusFrontRightWindow -> R.string.mystar_command_error_4267_text
    is WindowsVentilateError.InvalidPowerStatusRearLeftWindow -> R.string.mystar_command_error_4268_text
    is WindowsVentilateError.InvalidPowerStatusRearRightWindow -> R.string.mystar_command_error_4269_text
    is WindowsVentilateError.InvalidPowerStatusRearLeftRollerBlind -> R.string.mystar_command_error_4270_text
    is WindowsVentilateError.InvalidPowerStatusRearRightRollerBlind -> R.string.mystar_command_error_4271_text
    is WindowsVentilateError.InvalidPowerStatusRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsVentilateError.AfterRunActive -> R.string.mystar_command_error_4276_text
    is WindowsVentilateError.AfterRunActiveFrontLeftWindow -> R.string.mystar_command_error_4277_text
    is WindowsVentilateError.AfterRunActiveFrontRightWindow -> R.string.mystar_command_error_4278_text
    is WindowsVentilateError.AfterRunActiveRearLeftWindow -> R.string.mystar_command_error_4279_text
    is WindowsVentilateError.AfterRunActiveRearRightWindow -> R.string.mystar_command_error_4280_text
    is WindowsVentilateError.AfterRunActiveRearLeftRollerBlind -> R.string.mystar_command_error_4281_text
    is WindowsVentilateError.AfterRunActiveRearRightRollerBlind -> R.string.mystar_command_error_4282_text
    is WindowsVentilateError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
    is WindowsVentilateError.InvalidIgnitionStateFrontLeftWindow -> R.string.mystar_command_error_4288_text
    is WindowsVentilateError.InvalidIgnitionStateFrontRightWindow -> R.string.mystar_command_error_4289_text
    is WindowsVentilateError.InvalidIgnitionStateRearLeftWindow -> R.string.mystar_command_error_4290_text
    is WindowsVentilateError.InvalidIgnitionStateRearRightWindow -> R.string.mystar_command_error_4291_text
    is WindowsVentilateError.InvalidIgnitionStateRearLeftRollerBlind -> R.string.mystar_command_error_4292_text
    is WindowsVentilateError.InvalidIgnitionStateRearRightRollerBlind -> R.string.mystar_command_error_4293_text
    is WindowsVentilateError.VehicleInMotion -> R.string.mystar_command_error_4298_text
    is WindowsVentilateError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
    is WindowsVentilateError.SystemCouldNotBeNormedFrontLeftWindow -> R.string.mystar_command_error_4304_text
    is WindowsVentilateError.SystemCouldNotBeNormedFrontRightWindow -> R.string.mystar_command_error_4305_text
    is WindowsVentilateError.SystemCouldNotBeNormedRearLeftWindow -> R.string.mystar_command_error_4306_text
    is WindowsVentilateError.SystemCouldNotBeNormedRearRightWindow -> R.string.mystar_command_error_4307_text
    is WindowsVentilateError.SystemCouldNotBeNormedRearLeftRollerBlind -> R.string.mystar_command_error_4308_text
    is WindowsVentilateError.SystemCouldNotBeNormedRearRightRollerBlind -> R.string.mystar_command_error_4309_text
    is WindowsVentilateError.SystemMalfunction -> R.string.mystar_command_error_4314_text
    is WindowsVentilateError.SystemMalfunctionFrontLeftWindow -> R.string.mystar_command_error_4315_text
    is WindowsVentilateError.SystemMalfunctionFrontRightWindow -> R.string.mystar_command_error_4316_text
    is WindowsVentilateError.SystemMalfunctionRearLeftWindow -> R.string.mystar_command_error_4317_text
    is WindowsVentilateError.SystemMalfunctionRearRightWindow -> R.string.mystar_command_error_4318_text
    is WindowsVentilateError.SystemMalfunctionRearLeftRollerBlind -> R.string.mystar_command_error_4319_text
    is WindowsVentilateError.SystemMalfunctionRearRightRollerBlind -> R.string.mystar_command_error_4320_text
    is WindowsVentilateError.SystemMalfunctionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsVentilateError.InternalSystemError -> R.string.mystar_command_error_4325_text
    // These fall back to the generic command failure text
    is WindowsVentilateError.InvalidNumberFrontLeftWindow,
    is WindowsVentilateError.FeatureNotAvailableFrontLeftWindow,
    is WindowsVentilateError.InvalidNumberFrontRightWindow,
    is WindowsVentilateError.FeatureNotAvailableFrontRightWindow,
    is WindowsVentilateError.InvalidNumberRearLeftWindow,
    is WindowsVentilateError.FeatureNotAvailableRearLeftWindow,
    is WindowsVentilateError.InvalidNumberRearRightWindow,
    is WindowsVentilateError.FeatureNotAvailableRearRightWindow,
    is WindowsVentilateError.InvalidNumberRearLeftRollerBlind,
    is WindowsVentilateError.FeatureNotAvailableRearLeftRollerBlind,
    is WindowsVentilateError.InvalidNumberRearRightRollerBlind,
    is WindowsVentilateError.FeatureNotAvailableRearRightRollerBlind,
    is WindowsVentilateError.FeatureNotAvailableRearRollerBlind,
    is WindowsVentilateError.InvalidPositionFrontLeftWindow,
    is WindowsVentilateError.UnavailableUiHandlerFrontLeftWindow,
    is WindowsVentilateError.InvalidPositionFrontRightWindow,
    is WindowsVentilateError.UnavailableUiHandlerFrontRightWindow,
    is WindowsVentilateError.InvalidPositionRearLeftWindow,
    is WindowsVentilateError.UnavailableUiHandlerRearLeftWindow,
    is WindowsVentilateError.InvalidPositionRearRightWindow,
    is WindowsVentilateError.UnavailableUiHandlerRearRightWindow,
    is WindowsVentilateError.InvalidPositionRearLeftRollerBlind,
    is WindowsVentilateError.UnavailableUiHandlerRearLeftRollerBlind,
    is WindowsVentilateError.InvalidPositionRearRightRollerBlind,
    is WindowsVentilateError.UnavailableUiHandlerRearRightRollerBlind,
    is WindowsVentilateError.InvalidPositionRearRollerBlind,
    is WindowsVentilateError.UnavailableUiHandlerRearRollerBlind,
    is WindowsVentilateError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed
    is WindowsVentilateError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_failed_ignstate
    is WindowsVentilateError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_not_normed
    is WindowsVentilateError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_window_ventilation_command_service_not_activated
    else -> null
}

/**
 * Maps window-close failures with the same numbered table as the open and ventilate mappers. Its
 * generic family has no close in the name: the fallback is
 * mystar_leafpage_infopopup_error_window_command_failed, with the _ignstate, _not_normed and
 * _service_not_activated texts for the WindowRoofCommand cases. That fallback also covers
 * LowBatteryLevel, FastpathTimeout, InvalidPowerStatusRearRollerBlind,
 * SystemMalfunctionRearRollerBlind and every InvalidNumber, FeatureNotAvailable, InvalidPosition
 * and UnavailableUiHandler case. Worked example: InvalidIgnitionStateRearRightWindow falls in the
 * ignition family starting at 4287 and, as the fourth position, returns 4291. Unlisted subtypes
 * return null.
 */
@StringRes
fun WindowsCloseError.mapToStringRes() = when (this) {
    is WindowsCloseError.LowBatteryLevel,
    is WindowsCloseError.FastpathTimeout -> R.string.mystar_leafpage_infopopup_error_window_command_failed
    is WindowsCloseError.ServiceNotAuthorized -> R.string.mystar_command_error_4200_text
    is WindowsCloseError.RemoteEngineStartIsActive -> R.string.mystar_command_error_4201_text
    is WindowsCloseError.IgnitionOn -> R.string.mystar_command_error_4202_text
    is WindowsCloseError.LowBatteryLevel2 -> R.string.mystar_command_error_4203_text
    is WindowsCloseError.LowBatteryLevel1 -> R.string.mystar_command_error_4204_text
    is WindowsCloseError.AntiTrapProtectionActive -> R.string.mystar_command_error_4205_text
    is WindowsCloseError.AntiTrapProtectionActiveFrontLeftWindow -> R.string.mystar_command_error_4206_text
    is WindowsCloseError.AntiTrapProtectionActiveFrontRightWindow -> R.string.mystar_command_error_4207_text
    is WindowsCloseError.AntiTrapProtectionActiveRearLeftWindow -> R.string.mystar_command_error_4208_text
    is WindowsCloseError.AntiTrapProtectionActiveRearRightWindow -> R.string.mystar_command_error_4209_text
    is WindowsCloseError.AntiTrapProtectionActiveRearLeftRollerBlind -> R.string.mystar_command_error_4210_text
    is WindowsCloseError.AntiTrapProtectionActiveRearRightRollerBlind -> R.string.mystar_command_error_4211_text
    is WindowsCloseError.MultiAntiTrapProtections -> R.string.mystar_command_error_4216_text
    is WindowsCloseError.MultiAntiTrapProtectionsFrontLeftWindow -> R.string.mystar_command_error_4217_text
    is WindowsCloseError.MultiAntiTrapProtectionsFrontRightWindow -> R.string.mystar_command_error_4218_text
    is WindowsCloseError.MultiAntiTrapProtectionsRearLeftWindow -> R.string.mystar_command_error_4219_text
    is WindowsCloseError.MultiAntiTrapProtectionsRearRightWindow -> R.string.mystar_command_error_4220_text
    is WindowsCloseError.MultiAntiTrapProtectionsRearLeftRollerBlind -> R.string.mystar_command_error_4221_text
    is WindowsCloseError.MultiAntiTrapProtectionsRearRightRollerBlind -> R.string.mystar_command_error_4222_text
    is WindowsCloseError.CancelledManuallyInVehicle -> R.string.mystar_command_error_4227_text
    is WindowsCloseError.CancelledManuallyInVehicleFrontLeftWindow -> R.string.mystar_command_error_4228_text
    is WindowsCloseError.CancelledManuallyInVehicleFrontRightWindow -> R.string.mystar_command_error_4229_text
    is WindowsCloseError.CancelledManuallyInVehicleRearLeftWindow -> R.string.mystar_command_error_4230_text
    is WindowsCloseError.CancelledManuallyInVehicleRearRightWindow -> R.string.mystar_command_error_4231_text
    is WindowsCloseError.CancelledManuallyInVehicleRearLeftRollerBlind -> R.string.mystar_command_error_4232_text
    is WindowsCloseError.CancelledManuallyInVehicleRearRightRollerBlind -> R.string.mystar_command_error_4233_text
    is WindowsCloseError.CancelledManuallyInVehicleSunroof -> R.string.mystar_command_error_4234_text
    is WindowsCloseError.DriveMotorOverheated -> R.string.mystar_command_error_4242_text
    is WindowsCloseError.DriveMotorOverheatedFrontLeftWindow -> R.string.mystar_command_error_4243_text
    is WindowsCloseError.DriveMotorOverheatedFrontRightWindow -> R.string.mystar_command_error_4244_text
    is WindowsCloseError.DriveMotorOverheatedRearLeftWindow -> R.string.mystar_command_error_4245_text
    is WindowsCloseError.DriveMotorOverheatedRearRightWindow -> R.string.mystar_command_error_4246_text
    is WindowsCloseError.DriveMotorOverheatedRearLeftRollerBlind -> R.string.mystar_command_error_4247_text
    is WindowsCloseError.DriveMotorOverheatedRearRightRollerBlind -> R.string.mystar_command_error_4248_text
    is WindowsCloseError.SystemNotNormed -> R.string.mystar_command_error_4253_text
    is WindowsCloseError.SystemNotNormedFrontLeftWindow -> R.string.mystar_command_error_4254_text
    is WindowsCloseError.SystemNotNormedFrontRightWindow -> R.string.mystar_command_error_4255_text
    is WindowsCloseError.SystemNotNormedRearLeftWindow -> R.string.mystar_command_error_4256_text
    is WindowsCloseError.SystemNotNormedRearRightWindow -> R.string.mystar_command_error_4257_text
    is WindowsCloseError.SystemNotNormedRearLeftRollerBlind -> R.string.mystar_command_error_4258_text
    is WindowsCloseError.SystemNotNormedRearRightRollerBlind -> R.string.mystar_command_error_4259_text
    is WindowsCloseError.InvalidPowerStatus -> R.string.mystar_command_error_4265_text
    is WindowsCloseError.InvalidPowerStatusFrontLeftWindow -> R.string.mystar_command_error_4266_text
    is WindowsCloseError.InvalidPowerStatusFrontRightWindow -> R.string.mystar_command_error_4267_text
    is WindowsCloseError.InvalidPowerStatusRearLeftWindow -> R.string.mystar_command_error_4268_text
    is WindowsCloseError.InvalidPowerStatusRearRightWindow -> R.string.mystar_command_error_4269_text
    is WindowsCloseError.InvalidPowerStatusRearLeftRollerBlind -> R.string.mystar_command_error_4270_text
    is WindowsCloseError.InvalidPowerStatusRearRightRollerBlind -> R.string.mystar_command_error_4271_text
    is WindowsCloseError.InvalidPowerStatusRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
    is WindowsCloseError.AfterRunActive -> R.string.mystar_command_error_4276_text
    is WindowsCloseError.AfterRunActiveFrontLeftWindow -> R.string.mystar_command_error_4277_text
    is WindowsCloseError.AfterRunActiveFrontRightWindow -> R.string.mystar_command_error_4278_text
    is WindowsCloseError.AfterRunActiveRearLeftWindow -> R.string.mystar_command_error_4279_text
    is WindowsCloseError.AfterRunActiveRearRightWindow -> R.string.mystar_command_error_4280_text
    is WindowsCloseError.AfterRunActiveRearLeftRollerBlind -> R.string.mystar_command_error_4281_text
    is WindowsCloseError.AfterRunActiveRearRightRollerBlind -> R.string.mystar_command_error_4282_text
    is WindowsCloseError.InvalidIgnitionState -> R.string.mystar_command_error_4287_text
    is WindowsCloseError.InvalidIgnitionStateFrontLeftWindow -> R.string.mystar_command_error_4288_text
    is WindowsCloseError.InvalidIgnitionStateFrontRightWindow -> R.string.mystar_command_error_4289_text
    is WindowsCloseError.InvalidIgnitionStateRearLeftWindow -> R.string.mystar_command_error_4290_text
    is WindowsCloseError.InvalidIgnitionStateRearRightWindow -> R.string.mystar_command_error_4291_text
    is WindowsCloseError.InvalidIgnitionStateRearLeftRollerBlind -> R.string.mystar_command_error_4292_text
    is WindowsCloseError.InvalidIgnitionStateRearRightRollerBlind -> R.string.mystar_command_error_4293_text
    is WindowsCloseError.VehicleInMotion -> R.string.mystar_command_error_4298_text
    is WindowsCloseError.SystemCouldNotBeNormed -> R.string.mystar_command_error_4303_text
    is WindowsCloseError.SystemCouldNotBeNormedFrontLeftWindow -> R.string.mystar_command_error_4304_text
    is WindowsCloseError.SystemCouldNotBeNormedFrontRightWindow -> R.string.mystar_command_error_4305_text
    is WindowsCloseError.SystemCouldNotBeNormedRearLeftWindow -> R.string.mystar_command_error_4306_text
    is WindowsCloseError.SystemCouldNotBeNormedRearRightWindow -> R.string.mystar_command_error_4307_text
    is WindowsCloseError.SystemCouldNotBeNormedRearLeftRollerBlind -> R.string.mystar_command_error_4308_text
    is WindowsCloseError.SystemCouldNotBeNormedRearRightRollerBlind -> R.string.mystar_command_error_4309_text
    is WindowsCloseError.SystemMalfunction -> R.string.mystar_command_error_4314_text
    is WindowsCloseError.SystemMalfunctionFrontLeftWindow -> R.string.mystar_command_error_4315_text
    is WindowsCloseError.SystemMalfunctionFrontRightWindow -> R.string.mystar_command_error_4316_text
    is WindowsCloseError.SystemMalfunctionRearLeftWindow -> R.string.mystar_command_error_4317_text
    is WindowsCloseError.SystemMalfunctionRearRightWindow -> R.string.mystar_command_error_4318_text
    is WindowsCloseError.SystemMalfunctionRearLeftRollerBlind -> R.string.mystar_command_error_4319_text
    is WindowsCloseError.SystemMalfunctionRearRightRollerBlind -> R.string.mystar_command_error_4320_text
    is WindowsCloseError.SystemMalfunctionRearRollerBlind -> R.string.mystar_leafpage_infopopup_error_window_command_failed
    is WindowsCloseError.InternalSystemError -> R.string.mystar_command_error_4325_text
    // These fall back to the generic command failure text
    is WindowsCloseError.InvalidNumberFrontLeftWindow,
    is WindowsCloseError.FeatureNotAvailableFrontLeftWindow,
    is WindowsCloseError.InvalidNumberFrontRightWindow,
    is WindowsCloseError.FeatureNotAvailableFrontRightWindow,
    is WindowsCloseError.InvalidNumberRearLeftWindow,
    is WindowsCloseError.FeatureNotAvailableRearLeftWindow,
    is WindowsCloseError.InvalidNumberRearRightWindow,
    is WindowsCloseError.FeatureNotAvailableRearRightWindow,
    is WindowsCloseError.InvalidNumberRearLeftRollerBlind,
    is WindowsCloseError.FeatureNotAvailableRearLeftRollerBlind,
    is WindowsCloseError.InvalidNumberRearRightRollerBlind,
    is WindowsCloseError.FeatureNotAvailableRearRightRollerBlind,
    is WindowsCloseError.FeatureNotAvailableRearRollerBlind,
    is WindowsCloseError.InvalidPositionFrontLeftWindow,
    is WindowsCloseError.UnavailableUiHandlerFrontLeftWindow,
    is WindowsCloseError.InvalidPositionFrontRightWindow,
    is WindowsCloseError.UnavailableUiHandlerFrontRightWindow,
    is WindowsCloseError.InvalidPositionRearLeftWindow,
    is WindowsCloseError.UnavailableUiHandlerRearLeftWindow,
    is WindowsCloseError.InvalidPositionRearRightWindow,
    is WindowsCloseError.UnavailableUiHandlerRearRightWindow,
    is WindowsCloseError.InvalidPositionRearLeftRollerBlind,
    is WindowsCloseError.UnavailableUiHandlerRearLeftRollerBlind,
    is WindowsCloseError.InvalidPositionRearRightRollerBlind,
    is WindowsCloseError.UnavailableUiHandlerRearRightRollerBlind,
    is WindowsCloseError.InvalidPositionRearRollerBlind,
    is WindowsCloseError.UnavailableUiHandlerRearRollerBlind,
    is WindowsCloseError.WindowRoofCommandFailed -> R.string.mystar_leafpage_infopopup_error_window_command_failed
    is WindowsCloseError.WindowRoofCommandFailedIgnState -> R.string.mystar_leafpage_infopopup_error_window_command_failed_ignstate
    is WindowsCloseError.WindowRoofCommandWindowNotNormed -> R.string.mystar_leafpage_infopopup_error_window_command_not_normed
    is WindowsCloseError.WindowRoofCommandServiceNotActive -> R.string.mystar_leafpage_infopopup_error_window_command_service_not_activated
    else -> null
}

/**
 * Chooses the position-signal failure text. The three battery cases, LowBatteryLevel,
 * LowBatteryLevel1 and LowBatteryLevel2, share one comma branch and so show the same
 * lowbatterylevel text. The door mappers, by contrast, keep level 1 and level 2 apart. The
 * RvfFailed, RvfFailedVehicleStageInIgn and RvfFailedNotAuthorized cases each have their own text.
 * Horn and light failures are split into combined, horn-only and light-only texts. GenericError
 * returns the base sigposfailed text, while any subtype not listed returns null instead of that
 * base text, so the caller decides what shows then.
 */
@StringRes
fun SignalPositionError.mapToStringRes() = when (this) {
    is SignalPositionError.LowBatteryLevel,
    is SignalPositionError.LowBatteryLevel1,
    is SignalPositionError.LowBatteryLevel2 -> R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_lowbatterylevel_text
    is SignalPositionError.FastpathTimeout -> R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_fastpathtimeout_text
    is SignalPositionError.RvfFailed -> R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_rvffailed_text
    is SignalPositionError.RvfFailedVehicleStageInIgn ->
        R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_rvffailedvehiclestageinign_text
    is SignalPositionError.RvfFailedNotAuthorized ->
        R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_rvffailednotauthorized_text
    is SignalPositionError.InvalidHornRepeat ->
        R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_invalid_horn_repeat_text
    is SignalPositionError.ErrorInLightOrHornControlSystem ->
        R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_light_or_horn_text
    is SignalPositionError.ErrorInHornControlSystem ->
        R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_horn_text
    is SignalPositionError.ErrorInLightControlSystem ->
        R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_error_light_text
    is SignalPositionError.TooManyRequestsToHornControlSystem ->
        R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_too_many_requests_text
    is SignalPositionError.GenericError -> R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_text
    else -> null
}

/**
 * Picks the key-deactivation failure text, mostly from the deactivatekeys family. Expired returns
 * the timeout text, ImmobilizerParkingBrakeNotSet returns the vehicle_states text, and
 * ImmobilizerGetChallengeFailed returns the general_error text. IgnitionOn and
 * IgnitionNotSwitchedOff take different resources. IgnitionNotSwitchedOff returns the activatekeys
 * resource that the activation mapper also uses for its case of that name, so both flows show one
 * text for it. DoorsFailed and ImmobilizerFailed are mapped here but have no branch in the
 * activation mapper. Anything not listed yields null.
 */
@StringRes
fun DeactivateVehicleKeysError.mapToStringRes() = when (this) {
    is DeactivateVehicleKeysError.FastpathTimeout ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_fastpath_timeout_text
    is DeactivateVehicleKeysError.ImmobilizerFailed ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_immobilizer_failed_text
    is DeactivateVehicleKeysError.DoorsFailed ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_doors_failed_text
    is DeactivateVehicleKeysError.ImmobilizerParkingBrakeNotSet ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_vehicle_states_text
    is DeactivateVehicleKeysError.IgnitionOn ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_ignitionon_text
    is DeactivateVehicleKeysError.IgnitionNotSwitchedOff ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignition_not_switched_off_text
    is DeactivateVehicleKeysError.Expired -> R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_timeout_text
    is DeactivateVehicleKeysError.ImmobilizerIncompatibleResponseFromVehicle ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_incompatible_response_text
    is DeactivateVehicleKeysError.CryptoError ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_cryptoerror_text
    is DeactivateVehicleKeysError.ImmobilizerGetChallengeFailed ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_general_error_text
    is DeactivateVehicleKeysError.FunctionDisabled ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_function_disabled_text
    is DeactivateVehicleKeysError.FunctionNotAuthorized ->
        R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_not_authorized_text
    else -> null
}

/**
 * Picks the key-activation failure text from the activatekeys family. IgnitionNotSwitchedOff and
 * ImmobilizerGetChallengeFailed return the same ignition_not_switched_off resource, so the two
 * show identical text. IgnitionFailed returns the ignitionon text, and Expired returns the timeout
 * text. ImmobilizerCommandFailed returns the plain activatekeys failed text. CryptoError,
 * FunctionDisabled, FunctionNotAuthorized and ImmobilizerIncompatibleResponseFromVehicle each get
 * their own resource, following the deactivation mapper's layout. A subtype without a branch
 * returns null.
 */
@StringRes
fun ActivateVehicleKeysError.mapToStringRes() = when (this) {
    is ActivateVehicleKeysError.FastpathTimeout ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_fastpath_timeout_text
    is ActivateVehicleKeysError.ImmobilizerCommandFailed ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_failed_text
    is ActivateVehicleKeysError.IgnitionNotSwitchedOff ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignition_not_switched_off_text
    is ActivateVehicleKeysError.IgnitionFailed ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignitionon_text
    is ActivateVehicleKeysError.Expired ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_timeout_text
    is ActivateVehicleKeysError.ImmobilizerIncompatibleResponseFromVehicle ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_incompatible_response_text
    is ActivateVehicleKeysError.ImmobilizerGetChallengeFailed ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_ignition_not_switched_off_text
    is ActivateVehicleKeysError.CryptoError ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_cryptoerror_text
    is ActivateVehicleKeysError.FunctionDisabled ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_function_disabled_text
    is ActivateVehicleKeysError.FunctionNotAuthorized ->
        R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_not_authorized_text
    else -> null
}

/**
 * Maps exactly one charge-program failure:
 * ChargeConfigurationNotPossibleSinceInstantChargingIsActive returns its charging_programs
 * resource. Every other ChargeProgramConfigureError subtype reaches else and yields null. For most
 * failures of this command the caller therefore has to supply its own message or show none. A new
 * case added here takes a branch above else, because else has to stay the last branch of the when.
 */
@StringRes
fun ChargeProgramConfigureError.mapToStringRes() = when (this) {
    is ChargeProgramConfigureError.ChargeConfigurationNotPossibleSinceInstantChargingIsActive ->
        R.string.mystar_leafpage_charging_programs_infopopup_error_updating_range_assist_active_text
    else -> null
}

/**
 * Maps three preconditioning-start failures to the precond_start texts. LowBatteryLevel returns
 * battery_too_low, ChargingNotFinished returns charging_incomplete, and PreConditionGeneralError
 * returns the error_occurred text. No branch catches the other subtypes, so they return null
 * rather than the general text. A caller that wants the general message for them must fall back to
 * that resource itself.
 */
@StringRes
fun ZevPreconditioningStartError.mapToStringRes() = when (this) {
    is ZevPreconditioningStartError.LowBatteryLevel ->
        R.string.mystar_leafpage_precond_start_infopopup_error_battery_too_low
    is ZevPreconditioningStartError.ChargingNotFinished ->
        R.string.mystar_leafpage_precond_start_infopopup_error_charging_incomplete
    is ZevPreconditioningStartError.PreConditionGeneralError ->
        R.string.mystar_leafpage_precond_start_infopopup_error_occurred
    else -> null
}
