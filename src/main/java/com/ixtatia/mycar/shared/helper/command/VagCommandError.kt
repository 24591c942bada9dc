/*
 * Pairs the errors reported for a vehicle command with the identifier of the command that was
 * sent, and turns them into results for the UI. getBaseCommandError reduces the first error's code
 * to a coarse BaseCommandError. getSpecificErrorString uses the identifier to choose a
 * command-specific error type and maps the first non-generic error of that type to a string
 * resource. Both read only the two constructor properties, so they can be called in any order and
 * any number of times.
 */
package com.ixtatia.mycar.shared.helper.command

import androidx.annotation.StringRes
import com.ixtatia.mbcarkit.business.model.command.ActivateVehicleKeysError
import com.ixtatia.mbcarkit.business.model.command.ChargeProgramConfigureError
import com.ixtatia.mbcarkit.business.model.command.DeactivateVehicleKeysError
import com.ixtatia.mbcarkit.business.model.command.DoorsLockError
import com.ixtatia.mbcarkit.business.model.command.DoorsUnlockError
import com.ixtatia.mbcarkit.business.model.command.InternalVehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.SignalPositionError
import com.ixtatia.mbcarkit.business.model.command.SunroofCloseError
import com.ixtatia.mbcarkit.business.model.command.SunroofLiftError
import com.ixtatia.mbcarkit.business.model.command.SunroofOpenError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.WindowsCloseError
import com.ixtatia.mbcarkit.business.model.command.WindowsOpenError
import com.ixtatia.mbcarkit.business.model.command.WindowsVentilateError
import com.ixtatia.mbcarkit.business.model.command.ZevPreconditioningStartError
import com.ixtatia.mycar.shared.extension.mapToStringRes

/**
 * Both properties may be null. A null or empty list gives FAILED from getBaseCommandError and null
 * from getSpecificErrorString.
 */
data class VagCommandError(
  val vehicleCommandError: List<VehicleCommandError>?,
  val commandRequestIdentifier: CommandRequestIdentifier? = null
) {

  // First error of type T that is not the generic variant G of that error type.
  private inline fun <reified T, reified G> getSpecificVehicleCommandError(): T? {
    // The reified types make the is-check and the class comparison work at runtime. Only the first
    // element that passes both is returned.
    return vehicleCommandError?.firstOrNull {
      // The exact class is compared, so only the GenericError variant is skipped. For DOORS_LOCK
      // with errors [DoorsLockError.GenericError, another DoorsLockError], the second one is
      // returned.
      it is T && it::class.java != G::class.java
    }?.let { it as T }
  }

  /**
   * Only the first error in the list is examined, so later errors never change the result.
   */
  fun getBaseCommandError() = when (vehicleCommandError?.firstOrNull()?.errorCode) {
    InternalVehicleCommandError.CommandFailed -> BaseCommandError.FAILED
    InternalVehicleCommandError.Overwritten -> BaseCommandError.OVERWRITTEN
    InternalVehicleCommandError.Timeout -> BaseCommandError.TIMEOUT
    InternalVehicleCommandError.RejectedByQueue -> BaseCommandError.REJECTED
    else -> BaseCommandError.FAILED
  }

  /**
   * Returns null when the identifier is null or not listed below. It also returns null when the
   * list holds only the generic variant or only errors of other types.
   */
  @StringRes
  fun getSpecificErrorString() = when (commandRequestIdentifier) {
    CommandRequestIdentifier.DOORS_LOCK -> getSpecificVehicleCommandError<DoorsLockError, DoorsLockError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.DOORS_UNLOCK -> getSpecificVehicleCommandError<DoorsUnlockError, DoorsUnlockError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.SUNROOF_OPEN -> getSpecificVehicleCommandError<SunroofOpenError, SunroofOpenError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.SUNROOF_LIFT -> getSpecificVehicleCommandError<SunroofLiftError, SunroofLiftError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.SUNROOF_CLOSE -> getSpecificVehicleCommandError<SunroofCloseError, SunroofCloseError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.WINDOWS_CLOSE -> getSpecificVehicleCommandError<WindowsCloseError, WindowsCloseError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.WINDOWS_VENTILATE -> getSpecificVehicleCommandError<WindowsVentilateError, WindowsVentilateError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.WINDOWS_OPEN -> getSpecificVehicleCommandError<WindowsOpenError, WindowsOpenError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.SIGNAL_POSITION -> getSpecificVehicleCommandError<SignalPositionError, SignalPositionError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.THEFT_DEACTIVATE_VEHICLE_KEYS -> getSpecificVehicleCommandError<DeactivateVehicleKeysError, DeactivateVehicleKeysError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.THEFT_ACTIVATE_VEHICLE_KEYS -> getSpecificVehicleCommandError<ActivateVehicleKeysError, ActivateVehicleKeysError.GenericError>()?.mapToStringRes()
    CommandRequestIdentifier.ZEV_PRECONDITIONING_START -> getSpecificVehicleCommandError<ZevPreconditioningStartError, ZevPreconditioningStartError.GenericError>()?.mapToStringRes()
    // All four charge-program identifiers share ChargeProgramConfigureError and its GenericError
    // filter.
    CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE,
    CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_DEFAULT,
    CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_HOME,
    CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_WORK -> getSpecificVehicleCommandError<ChargeProgramConfigureError, ChargeProgramConfigureError.GenericError>()?.mapToStringRes()

    else -> null
  }
}
