/*
 * Works out which horn-type and light-only signal types the vehicle supports and returns them as a
 * pair of nullable SigposType values. The pair comes either from MHelper or from the allowed
 * parameter values of the SIGPOS_START command.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import com.ixtatia.mbcarkit.business.model.command.capabilities.AllowedEnums
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameterName
import com.ixtatia.mbcarkit.business.model.vehicle.SigposType
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MHelper

data class VehicleFinderCapabilities(
    val availableHornSigposType: SigposType?,
    val availableFlashSigposType: SigposType?
) {
    companion object {

        // Takes the capabilities from the helper when it is active, otherwise derives them
        // from the allowed SIGPOS_TYPE values of the SIGPOS_START command.
        fun create(mHelper: MHelper): VehicleFinderCapabilities? {
            return if (mHelper.umvs()) {
                mHelper.mvfc()
            } else {
                // Yields null when SIGPOS_START is unavailable or has no SIGPOS_TYPE parameter, so
                // callers must handle a null result.
                CommandCapabilitiesProvider.getCommand(CommandName.SIGPOS_START)?.let { command ->
                    command.parameters?.find { it.name == CommandParameterName.SIGPOS_TYPE }?.let {
                        // PANIC_ALARM wins over the light-and-horn pair, and LIGHT_AND_HORN needs
                        // both LIGHT_AND_HORN and HORN_ONLY to be allowed; for example, only
                        // HORN_ONLY gives null.
                        val availableHornSigposType = when {
                            it.allowedEnums.contains(AllowedEnums.PANIC_ALARM) -> SigposType.PANIC_ALARM
                            it.allowedEnums.containsAll(
                                listOf(
                                    AllowedEnums.LIGHT_AND_HORN,
                                    AllowedEnums.HORN_ONLY
                                )
                            ) -> SigposType.LIGHT_AND_HORN
                            else -> null
                        }
                        val availableFlashSigposType = if (it.allowedEnums.contains(AllowedEnums.LIGHT_ONLY)) {
                            SigposType.LIGHT_ONLY
                        } else {
                            null
                        }
                        // For example, allowed [PANIC_ALARM, LIGHT_ONLY] gives (PANIC_ALARM,
                        // LIGHT_ONLY), while an empty allowed list gives (null, null) rather than
                        // a null result.
                        VehicleFinderCapabilities(availableHornSigposType, availableFlashSigposType)
                    }
                }
            }
        }
    }
}
