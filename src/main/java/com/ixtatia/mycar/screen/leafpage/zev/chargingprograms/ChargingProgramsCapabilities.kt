/*
 * Works out whether the charge-program command lets the user change auto-unlock and configure max
 * SoC. When mHelper.umvs() is true, create returns mHelper.mvcpc() unchanged. Otherwise, each flag
 * is true only if the CHARGE_PROGRAM_CONFIGURE command lists the matching parameter.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameterName
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MHelper

data class ChargingProgramsCapabilities(val chargingAutoUnlockChangeable: Boolean, val isMaxSocConfigurable: Boolean) {

    companion object {

        fun create(mHelper: MHelper): ChargingProgramsCapabilities {
            if (mHelper.umvs()) {
                return mHelper.mvcpc()
            }

            // If no command or parameter list is found, both lookups below yield null, so both
            // flags end up false.
            val chargeProgramsCapabilities = CommandCapabilitiesProvider.getCommand(CommandName.CHARGE_PROGRAM_CONFIGURE)

            val autoUnlockCapability =
                chargeProgramsCapabilities?.parameters?.firstOrNull { it.name == CommandParameterName.AUTO_UNLOCK }

            // The MAX_SOC parameter, when present, is what sets isMaxSocConfigurable to true.
            val departureTimeCapability =
                chargeProgramsCapabilities?.parameters?.firstOrNull { it.name == CommandParameterName.MAX_SOC }

            return ChargingProgramsCapabilities(
                chargingAutoUnlockChangeable = autoUnlockCapability != null,
                isMaxSocConfigurable = departureTimeCapability != null
            )
        }

    }
}
