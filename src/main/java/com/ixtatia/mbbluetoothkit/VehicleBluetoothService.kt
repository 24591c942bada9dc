package com.ixtatia.mbbluetoothkit

import com.ixtatia.mbbluetoothkit.notification.MBBluetoothEventListenerRunningNotification

/**
 * Contract for reaching a vehicle head unit. isConnectedToHeadUnit defaults vin to null, which
 * checks for any head-unit connection; a VIN narrows the answer to that vehicle. Receivers passed
 * to addReceiver are only collected; callers must register and unregister them with a Context
 * themselves. Auto-connect is off unless MBBluetoothKit.getInstance is called with withAutoConnect
 * true.
 */
interface VehicleBluetoothService {

    /**
     * Start the connection procedure to the vehicle head unit.
     */
    fun connect()

    /**
     * Set the automatic bluetooth connection mode.
     *
     * Default: disabled
     * Use [com.ixtatia.mbbluetoothkit.MBBluetoothKit.getInstance] with `withAutoConnect` parameter set to true, to enable automatic connection mode by default
     *
     * @param enabled enable automatic bluetooth connection
     */
    fun setAutoConnectEnabled(enabled: Boolean)

    /**
     * Retrieve true if an existing connection to the head unit of the car is established.
     *
     * If a VIN is provided, the method will return true or false depending if the car is connected to the HeadUnit.
     *
     * @param vin filter response for connection to specific car
     * @return true on an established connection to the vehicles head unit
     */
    fun isConnectedToHeadUnit(vin: String? = null): Boolean

    /**
     * Provide a customizer to specify special behavior for event listener notification for some
     * steps of the procedure to start the listener.
     *
     * @param notificationCustomizer to customize the notification parameters
     */
    fun configureEventListenerNotificationCustomizer(notificationCustomizer: MBBluetoothEventListenerRunningNotification)

    /**
     * The receiver contains two properties, a [BroadcastReceiver] and an [IntentFilter].
     * These two properties needs to be registered with context.registerReceiver(<BroadcastReceiver>, <IntentFilter>).
     * E.g. inside onResume() in the activity which needs to provide this broadcast receiver.
     *
     * To prevent memory leaks you need to unregister all receivers yourself.
     *
     * @param receiver `BluetoothEventReceiver` a data object containing the filter for the intent and the receiver to be registered.
     */
    fun addReceiver(receiver: BluetoothEventReceiver)

    /**
     * Unregisters a receiver which was registered before.
     * Don't forget to call this function on every registered `BluetoothEventReceiver` before destroying the activity and
     * [MBBluetoothKit] instance itself. This prevents memory leaks.
     *
     * @param receiver the registered object which should be unregistered.
     */
    fun removeReceiver(receiver: BluetoothEventReceiver)

    /**
     * Disconnect the current bluetooth connection to a vehicle.
     */
    fun disconnect()
}
