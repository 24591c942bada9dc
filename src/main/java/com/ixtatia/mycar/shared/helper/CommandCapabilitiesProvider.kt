package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.command.capabilities.Command
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Holds the available command capabilities of the selected vehicle.
 */
object CommandCapabilitiesProvider : KoinComponent {
    private val commands: MutableList<Command> = mutableListOf()
    private var fetchGeneration = 0
    private val mHelper: MHelper by inject()
    const val DOUBLE_DOOR_LOCK = "doubleDoorLock"
    private const val TWO_REMOTE_CONTROLLABLE_WINDOWS = "twoRemoteControllableWindows"

    /**
     * Refreshes the token if required and fetches the command capabilities.
     *
     * @param vehicleNumber The vehicle number (FIN) to match the command with.
     */
    fun update(vehicleNumber: String?) {
        MBLoggerKit.d("Updating CommandCapabilities")
        // A null vehicle number does nothing, so the previous commands stay in place.
        vehicleNumber?.let {
            MBIngressKit.refreshTokenIfRequired().onComplete {
                fetchCommandCapabilities(it.accessToken, vehicleNumber)
            }.onFailure {
                MBLoggerKit.e("Failed to refresh a token.")
            }
        }
    }

    /**
     * Fetch the command capabilities from the vehicle service.
     *
     * @param token The IAM access token, refresh this before call this function.
     * @param finOrVin The vehicle number (FIN) to match the command with.
     *
     * @see MBIngressKit.refreshTokenIfRequired
     */
    internal fun fetchCommandCapabilities(token: String, finOrVin: String) {
        // Cleared first, so until the fetch completes (or if it fails) getCommand returns null and
        // both checks return false.
        commands.clear()
        val generation = ++fetchGeneration
        // Take the commands from the helper instead of the vehicle service
        if (mHelper.umcr()) {
            commands.addAll(
                mHelper.mcc().filter { it.available }
            )
            return
        }
        val future = MBCarKit.vehicleService().fetchCommandCapabilities(token, finOrVin)
        future.onComplete {
            if (generation != fetchGeneration) return@onComplete
            // Unavailable commands are dropped, so getCommand treats them like commands the
            // vehicle does not have.
            val availableCommands = it.commands.filter { it.available }
            MBLoggerKit.d("CommandCapabilities : ${it.commands}")
            commands.addAll(availableCommands)
        }.onFailure {
            MBLoggerKit.e("Failed to fetch CommandCapabilities: ${it?.requestError}")
        }
    }

    fun getCommand(name: CommandName): Command? {
        // With duplicate names, the first match wins.
        return commands.firstOrNull {
            it.name == name
        }
    }

    fun isDoubleDoorLock(): Boolean {
        // A missing command or missing additionalInformation counts as false.
        return getCommand(CommandName.DOORS_LOCK)?.additionalInformation?.contains(DOUBLE_DOOR_LOCK) ?: false
    }

    fun hasTwoRemoteControllableWindows(): Boolean {
        return getCommand(CommandName.WINDOWS_OPEN)?.additionalInformation?.contains(TWO_REMOTE_CONTROLLABLE_WINDOWS) ?: false
    }
}
