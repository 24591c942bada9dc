/*
 * Gives every sent command a fresh UUID request id and keeps it in an insertion-ordered map until
 * it ends, so socket status updates can find their command and its latest progress can be read
 * back. The PIN is kept with the running command so that the final outcome can be reported to the
 * provider. A command leaves the map on FINISHED, on FAILED, or when send returns false.
 */
package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.command.InternalVehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandCallback
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandProcess
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatus
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatusUpdate
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameterName
import com.ixtatia.mbprotokit.generated.VehicleCommands
import com.ixtatia.mbprotokit.generated.VehicleCommands.CommandState
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.util.UUID

/**
 * Sends vehicle commands over the vehicle socket and hands their progress to their callbacks:
 * ABOUT_TO_SEND when sent, then each state the back end reports, until the command succeeds or
 * fails with its errors. Commands that need the PIN ask the [pinProvider] first and tell it how the
 * back end took the PIN.
 */
internal class VehicleCommandDispatcher(
    private val send: (ByteString) -> Boolean,
    private val pinProvider: () -> PinProvider?,
    private val now: () -> Long = System::currentTimeMillis
) {

    /**
     * Keyed by request id. The same command object sent twice gets two entries, and commandRequest
     * reports the older one while both run.
     */
    private val running = LinkedHashMap<String, RunningCommand<*>>()

    fun <E : VehicleCommandError> sendVehicleCommand(command: VehicleCommand<E>, callback: VehicleCommandCallback<E>) {
        if (!command.requiresPin) return sendWithPin(command, callback, null)
        // Without a provider, the callback hears PinInputCancelled at once and nothing is sent.
        val provider = pinProvider()
            ?: return callback.onError(now(), listOf(command.error(InternalVehicleCommandError.PinInputCancelled.rawErrorCode)))
        // The command goes out only when the provider calls confirmPin. If it calls neither
        // confirmPin nor cancel, the callback never hears anything.
        provider.requestPin(object : PinRequest {
            override fun confirmPin(pin: String) = sendWithPin(command, callback, pin)

            override fun cancel(cause: String?) =
                callback.onError(now(), listOf(command.error(InternalVehicleCommandError.PinInputCancelled.rawErrorCode)))
        })
    }

    /** The latest progress of [command] while it runs, or null once it ended or if it was never sent. */
    fun commandRequest(command: VehicleCommand<*>): VehicleCommandStatusUpdate? =
        running.values.firstOrNull { it.command === command }?.let { VehicleCommandStatusUpdate(command.vin, it.process) }

    fun onStatusUpdate(update: VehicleCommands.CommandStatusUpdate) {
        // Updates for request ids never sent here, or for commands that already ended, are
        // dropped.
        val command = running[update.requestId] ?: return
        // A timestamp of 0 or below becomes null, so callbacks get null rather than the epoch.
        val timestamp = update.timestampInMs.takeIf { it > 0 }
        when (update.state) {
            CommandState.FINISHED -> {
                // Removed before the callback, so commandRequest already answers null inside
                // onSuccess.
                running.remove(update.requestId)
                command.pin?.let { pinProvider()?.handlePinAccepted(it) }
                command.callback.onSuccess(timestamp)
            }
            CommandState.FAILED -> {
                running.remove(update.requestId)
                command.pin?.let { pin -> update.errorsList.forEach { tellPinProvider(pin, it) } }
                // A failure carrying no error codes still reports one CommandFailed error. With
                // codes [a, b], the callback gets two errors built by command.error, in that
                // order.
                command.fail(timestamp, update.errorsList.map { it.code }.ifEmpty { listOf(COMMAND_FAILED) })
            }
            else -> {
                // Replacing process is what commandRequest reads as the latest progress.
                command.process = VehicleCommandProcess(update.requestId, statusOf(update.state), timestamp)
                command.callback.onUpdate(VehicleCommandStatusUpdate(update.vin, command.process))
            }
        }
    }

    private fun <E : VehicleCommandError> sendWithPin(command: VehicleCommand<E>, callback: VehicleCommandCallback<E>, pin: String?) {
        val requestId = UUID.randomUUID().toString()
        val runningCommand = RunningCommand(command, callback, pin, VehicleCommandProcess(requestId, VehicleCommandStatus.ABOUT_TO_SEND, now()))
        // Registered before sending, so a status update that arrives right after send still finds
        // the command.
        running[requestId] = runningCommand
        // ABOUT_TO_SEND reaches the callback before the message goes out, even when sending then
        // fails.
        callback.onUpdate(VehicleCommandStatusUpdate(command.vin, runningCommand.process))
        val request = VehicleCommands.CommandRequest.newBuilder()
            .setVin(command.vin)
            .setRequestId(requestId)
            .setCommand(command.commandName.name)
            .addAllParameters(parametersOf(command.parameters()))
            .setPin(pin.orEmpty())
        val message = VehicleCommands.ClientMessage.newBuilder().setCommandRequest(request).build()
        // A false from send turns into a CommandFailed error stamped with now(). The entry is
        // dropped first, so no later update can finish it.
        if (!send(message.toByteArray().toByteString())) {
            running.remove(requestId)
            runningCommand.fail(now(), listOf(COMMAND_FAILED))
        }
    }

    /**
     * Only PinInvalid and UserBlocked codes reach the provider; every other code goes to the
     * callback alone.
     */
    private fun tellPinProvider(pin: String, error: VehicleCommands.CommandError) {
        when (error.code) {
            InternalVehicleCommandError.PinInvalid.rawErrorCode -> pinProvider()?.handlePinInvalid(pin, error.attempts)
            InternalVehicleCommandError.UserBlocked.rawErrorCode ->
                pinProvider()?.handleUserBlocked(pin, error.attempts, error.blockingTimeSeconds)
        }
    }

    private fun parametersOf(parameters: Map<CommandParameterName, Any?>): List<VehicleCommands.CommandParameter> =
        parameters.mapNotNull { (name, value) ->
            val parameter = VehicleCommands.CommandParameter.newBuilder().setName(name.name)
            // Int and Long are tested before Number, so Int 5 goes out as intValue 5, while a
            // Double, Float, Short or Byte becomes a doubleValue (a Short 3 becomes 3.0). Null
            // parameters are left out. Each list element is cast to a parameter map and encoded
            // recursively as one group, so a non-map element throws ClassCastException.
            when (value) {
                null -> return@mapNotNull null
                is Boolean -> parameter.boolValue = value
                is Int -> parameter.intValue = value.toLong()
                is Long -> parameter.intValue = value
                is Number -> parameter.doubleValue = value.toDouble()
                is Enum<*> -> parameter.stringValue = value.name
                is List<*> -> parameter.groupsValue = VehicleCommands.ParameterGroups.newBuilder().addAllGroups(value.map { group ->
                    @Suppress("UNCHECKED_CAST")
                    VehicleCommands.ParameterGroup.newBuilder().addAllParameters(parametersOf(group as Map<CommandParameterName, Any?>)).build()
                }).build()
                else -> parameter.stringValue = value.toString()
            }
            parameter.build()
        }

    /**
     * Proto states with no counterpart here come out as UNKNOWN.
     */
    private fun statusOf(state: CommandState) = when (state) {
        CommandState.ACCEPTED -> VehicleCommandStatus.ACCEPTED
        CommandState.ENQUEUED -> VehicleCommandStatus.ENQUEUED
        CommandState.PROCESSING -> VehicleCommandStatus.PROCESSING
        CommandState.WAITING -> VehicleCommandStatus.WAITING
        CommandState.FINISHED -> VehicleCommandStatus.FINISHED
        CommandState.FAILED -> VehicleCommandStatus.FAILED
        else -> VehicleCommandStatus.UNKNOWN
    }

    /**
     * pin is kept only to report the outcome to the provider later; process is mutable so that
     * onStatusUpdate can replace it.
     */
    private class RunningCommand<E : VehicleCommandError>(
        val command: VehicleCommand<E>,
        val callback: VehicleCommandCallback<E>,
        val pin: String?,
        var process: VehicleCommandProcess
    ) {
        fun fail(timestamp: Long?, codes: List<String>) = callback.onError(timestamp, codes.map { command.error(it) })
    }

    private companion object {
        val COMMAND_FAILED = InternalVehicleCommandError.CommandFailed.rawErrorCode
    }
}
