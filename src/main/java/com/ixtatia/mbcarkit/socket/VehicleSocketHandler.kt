/*
 * Each frame is parsed once as a PushMessage and handled by its message case. Only status updates
 * touch the status cache, and they write every vehicle in the frame before reading back the
 * selected one. Notification goes through notifyObservers keyed by the Java class of the data
 * sent, so the type of each value passed to notify decides which observers get it.
 */
package com.ixtatia.mbcarkit.socket

import com.ixtatia.mbcarkit.business.VehicleCommandDispatcher
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatus
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdate
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdateWrapper
import com.ixtatia.mbcarkit.business.model.services.ServiceUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleUpdate
import com.ixtatia.mbcarkit.persistance.CarKitStore
import com.ixtatia.mbcarkit.persistance.RealmStatusCache
import com.ixtatia.mbcarkit.proto.tmp.car.map
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.socket.SocketMessageHandler
import com.ixtatia.mbnetworkkit.socket.message.ObservableMessage
import com.ixtatia.mbnetworkkit.socket.message.ObserverManager
import com.ixtatia.mbprotokit.dto.car.VehicleStatusUpdates
import com.ixtatia.mbprotokit.generated.VehicleCommands.PushMessage
import com.google.protobuf.InvalidProtocolBufferException
import okio.ByteString

/**
 * Reads the frames of the vehicle socket and hands them on as typed messages: status updates go
 * into the status cache, and the observers of the selected vehicle get its new status and its
 * doors, windows, tires and vehicle data; command progress goes to the command dispatcher;
 * service activation changes are stored and passed on; vehicle changes are passed on.
 */
internal class VehicleSocketHandler(
    private val statusCache: RealmStatusCache,
    private val store: CarKitStore,
    private val commands: VehicleCommandDispatcher
) : SocketMessageHandler {

    override fun handleMessage(message: ByteString, observerManager: ObserverManager) {
        // A frame that is not a valid PushMessage is logged and dropped; nothing is stored or
        // notified.
        val push = try {
            PushMessage.parseFrom(message.toByteArray())
        } catch (e: InvalidProtocolBufferException) {
            return MBLoggerKit.e("Unreadable message of the vehicle socket.", throwable = e)
        }
        when (push.msgCase) {
            PushMessage.MsgCase.VEP_UPDATES -> onStatusUpdates(VehicleStatusUpdates(push.vepUpdates), observerManager)
            PushMessage.MsgCase.COMMAND_STATUS_UPDATE -> commands.onStatusUpdate(push.commandStatusUpdate)
            PushMessage.MsgCase.SERVICE_STATUS_UPDATES -> {
                // A status number outside ServiceActivationStatus's entries, whether negative or
                // at least the entry count, becomes UNKNOWN instead of failing the frame.
                val updates = push.serviceStatusUpdates.updatesList.map { update ->
                    ServiceActivationStatusUpdate(update.vin, update.statusMap.map { (id, status) ->
                        ServiceUpdate(id, ServiceActivationStatus.values().getOrElse(status) { ServiceActivationStatus.UNKNOWN })
                    })
                }
                // All updates are written to the store before observers are notified, and
                // observers get every vehicle of the frame in one wrapper.
                updates.forEach { store.updateServiceStatus(it.finOrVin, it.updates) }
                observerManager.notify(ServiceActivationStatusUpdateWrapper(updates))
            }
            PushMessage.MsgCase.VEHICLE_UPDATED -> observerManager.notify(VehicleUpdate(push.vehicleUpdated.vin))
            else -> MBLoggerKit.w("Empty message of the vehicle socket.")
        }
    }

    private fun onStatusUpdates(updates: VehicleStatusUpdates, observerManager: ObserverManager) {
        // Every vehicle of the frame is cached, selected or not; observers hear only of the
        // selected one.
        updates.map().vehiclesByVin.values.forEach { statusCache.updateVehicleStatus(it) }
        // Stops without notifying when no vehicle is selected or this frame has no entry for it.
        val selected = store.selectedFinOrVin?.takeIf { it in updates.vehiclesByVin } ?: return
        // Observers get the status as loaded back from the cache, not the raw update; if the cache
        // returns null, nothing is sent.
        val status = statusCache.loadVehicleStatus(selected) ?: return
        observerManager.notify(status)
        observerManager.notify(status.doors)
        observerManager.notify(status.windows)
        observerManager.notify(status.tires)
        observerManager.notify(status.vehicle)
    }

    /**
     * Reified T keys the notification on the static type of the argument; for example,
     * notify(status.doors) addresses the doors group's class.
     */
    private inline fun <reified T> ObserverManager.notify(data: T) = notifyObservers(T::class.java, ObservableMessage(data))

}
