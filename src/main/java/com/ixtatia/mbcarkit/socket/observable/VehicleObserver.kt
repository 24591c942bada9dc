package com.ixtatia.mbcarkit.socket.observable

import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdate
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdateWrapper
import com.ixtatia.mbnetworkkit.socket.message.MessageObserver
import com.ixtatia.mbnetworkkit.socket.message.ObservableMessage
import com.ixtatia.mbcarkit.business.model.vehicle.Doors as DoorsGroup
import com.ixtatia.mbcarkit.business.model.vehicle.Tires as TiresGroup
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData as VehicleDataGroup
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleUpdate as VehicleUpdateMessage
import com.ixtatia.mbcarkit.business.model.vehicle.Windows as WindowsGroup

/**
 * Observers of the vehicle socket's messages of the selected vehicle: each hands the message's
 * data to its action.
 */
sealed class VehicleObserver<T>(private val action: (T) -> Unit) : MessageObserver<T> {

    override fun onUpdate(observableMessage: ObservableMessage<T>) = action(observableMessage.data)

    class Doors(action: (DoorsGroup) -> Unit) : VehicleObserver<DoorsGroup>(action)

    class Windows(action: (WindowsGroup) -> Unit) : VehicleObserver<WindowsGroup>(action)

    class Tires(action: (TiresGroup) -> Unit) : VehicleObserver<TiresGroup>(action)

    class VehicleData(action: (VehicleDataGroup) -> Unit) : VehicleObserver<VehicleDataGroup>(action)

    class VehicleUpdate(action: (VehicleUpdateMessage) -> Unit) : VehicleObserver<VehicleUpdateMessage>(action)
}

/**
 * Observers of the service activation changes that the vehicle socket reports.
 */
sealed class ServiceActivationObserver<T>(private val action: (T) -> Unit) : MessageObserver<T> {

    override fun onUpdate(observableMessage: ObservableMessage<T>) = action(observableMessage.data)

    /** Hands on the changes of the vehicle [finOrVin], or of every vehicle if it is null. */
    class ServiceStatus(
        finOrVin: String? = null,
        action: (ServiceActivationStatusUpdate) -> Unit
    ) : ServiceActivationObserver<ServiceActivationStatusUpdateWrapper>({ wrapper ->
        wrapper.updates.filter { finOrVin == null || it.finOrVin == finOrVin }.forEach(action)
    })
}
