package com.ixtatia.mbbluetoothkit

import android.content.Context
import android.content.pm.PackageManager
import com.ixtatia.companion.bluetooth.constants.MbEnums
import com.ixtatia.companion.bluetooth.framework.LibFramework
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import com.ixtatia.mbbluetoothkit.notification.MBBluetoothEventListenerRunningNotification
import com.ixtatia.mbbluetoothkit.sendtocar.SendToCarBluetoothService
import com.ixtatia.mbcarkit.bluetooth.BluetoothSendToCarService
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Use this class to manage the communication between a car and an app.
 * You can send POIs to the multimedia system of a car, if the vehicle is connected.
 *
 * A closer look at how to send a POI:<br></br>
 * [MBBluetoothKit.sendPoi]
 *
 * But before you can send POIs, you have to start the connection first:<br></br>
 * [MBBluetoothKit.connect]
 */
class MBBluetoothKit
/**
 * Construct a new instance of [MBBluetoothKit].
 *
 * @param context        An [Context] needed to start the connectionManager.
 *
 * Use [MBBluetoothKit.getInstance] to obtain an instance.
 *
 * The method [MBBluetoothKit.getInstance] checks if the device has hardware support for bluetooth. If the device does not have hardware for bluetooth the MBBluetoothKit is not initialized and null is returned.
 */
private constructor(private val context: Context,
private val withAutoConnect: Boolean) : VehicleBluetoothService, BluetoothSendToCarService {

	private var listenerNotificationCustomizer: MBBluetoothEventListenerRunningNotification? = null
	// This list only tracks receivers. This class never registers them with Android; callers do
	// that with the filter and receiver.
	private val intentReceivers: MutableList<BluetoothEventReceiver> = ArrayList()
	private val sendToCarBluetoothService = SendToCarBluetoothService()

	/**
	 * Get the current configured [MBBluetoothEventListenerRunningNotification] for bluetooth.
	 * @return null if no [MBBluetoothEventListenerRunningNotification] was set/configured
	 */
	internal val notificationCustomizer: MBBluetoothEventListenerRunningNotification?
		get() = listenerNotificationCustomizer

	/**
	 * @return A list of all registered receiver. With this list you can unregister them at any time
	 * (e.g. in onPause() of a fragment or activity).
	 */
	val receivers: List<BluetoothEventReceiver>
		get() = intentReceivers

	init {
		initializeBluetoothLib()
	}

	// The app name and auto-connect are set ahead of initBluetoothConnectionLib. The notification
	// customizer and the vehicle-data switch follow it.
	private fun initializeBluetoothLib() {
		val ai = context.packageManager.getApplicationInfo(context.applicationInfo.packageName,
				0)
		LibFramework.setAppName(context.packageManager.getApplicationLabel(ai).toString())
		if (withAutoConnect) {
			LibFramework.enableAutoConnect()
		}
		// The application context is passed so the library does not hold on to a caller's
		// Activity.
		LibFramework.initBluetoothConnectionLib(context.applicationContext, MbEnums.SupportedMarket.GLOBAL)
		LibFramework.registerNotificationCustomizer(MBNotificationCustomizer())
		LibFramework.disableVehicleDataUpdate()
	}

	/**
	 * Starts a connection to the head unit.
	 */
	override fun connect() {
        MbConnectionManager.getInstance().startHeadUnitConnection()
	}

	/**
	 * Enables or disables the automatic bluetooth connection mode.
	 *
	 * @param enabled enable automatic bluetooth connection
	 */
	override fun setAutoConnectEnabled(enabled: Boolean) {
		if (enabled) {
			LibFramework.enableAutoConnect()
		} else {
			LibFramework.disableAutoConnect()
		}
	}

	/**
	 * Determine if there is an existing connection to the head unit of the vehicle.
	 *
	 * You will only receive a positive response if there is a connection to this vehicle.
	 *
	 * @return true on an established connection to the vehicles head unit
	 */
	override fun isBluetoothConnectionAvailable(vin: String): Boolean {
		return isConnectedToHeadUnit(vin)
	}

	/**
	 * Determine if there is an existing connection to the head unit of the vehicle.
	 *
	 * If a VIN is provided, you will only receive a positive response if there is a connection to this vehicle.
	 *
	 * @return true on an established connection to the vehicles head unit
	 */
	override fun isConnectedToHeadUnit(vin: String?): Boolean {
		val mbConnectionManager = MbConnectionManager.getInstance()
		var deviceConnectedToHeadUnit = mbConnectionManager.isDeviceConnectedToHeadUnit
		if (vin != null) {
			val connectedVin = MbConnectionManager.getInstance().basicInfoConnectedVehicle
			// With a VIN the result depends only on the connected vehicle's VIN matching. A
			// missing basic info gives false, whatever isDeviceConnectedToHeadUnit said.
			deviceConnectedToHeadUnit = connectedVin?.vin == vin
		}
		return deviceConnectedToHeadUnit
	}

	/**
	 * Sends a POI to the vehicle with the given VIN.
	 *
	 * @param vin                 the VIN of the target vehicle
	 * @param destination         the [SendToCarWaypoint] to send
	 * @param enqueueDestination  should the destination be queued as extra stop inside the
	 * navigation of the cars display
	 */
	override fun sendPoi(vin: String, destination: SendToCarWaypoint, enqueueDestination: Boolean): FutureTask<Unit, ResponseError<out RequestError>> {
		// The connection state is read once, when the POI is sent, and passed on as a plain flag.
		return sendToCarBluetoothService.sendPoi(vin, destination, enqueueDestination, isConnectedToHeadUnit(vin))
	}

	/**
	 * Provide a customizer to specify special behavior for event listener notification for some steps of the procedure to start the listener.
	 */
	override fun configureEventListenerNotificationCustomizer(notificationCustomizer: MBBluetoothEventListenerRunningNotification) {
		listenerNotificationCustomizer = notificationCustomizer
	}

	/**
	 * The receiver contains two properties, a [BroadcastReceiver] and an [IntentFilter].
	 * These two properties needs to be registered with context.registerReceiver(<BroadcastReceiver>, <IntentFilter>).
	 * E.g. inside onResume() in the activity which needs to provide this broadcast receiver.
	 *
	 * To prevent memory leaks you need to unregister all receivers yourself.
	 *
	 * @param receiver `BluetoothEventReceiver` a data object containing the filter for the intent and the receiver to be registered.
	 */
	override fun addReceiver(receiver: BluetoothEventReceiver) {
		// Duplicates are not checked; adding the same receiver twice stores it twice.
		intentReceivers.add(receiver)
	}

	/**
	 * Unregisters a receiver which was registered before.
	 * Don't forget to call this function on every registered `BluetoothEventReceiver` before destroying the activity and
	 * [MBBluetoothKit] instance itself. This prevents memory leaks.
	 *
	 * @param receiver the registered object which should be unregistered.
	 */
	override fun removeReceiver(receiver: BluetoothEventReceiver) {
		// This removes only the first equal entry. Being a data class, any receiver with the same
		// filter and receiver counts as equal.
		intentReceivers.remove(receiver)
	}

	/**
	 * Stops any connection to the head unit which is set up via [MBBluetoothKit.connect].
	 */
	override fun disconnect() {
		MbConnectionManager.getInstance().disconnect()
	}

	companion object {
		internal var instance: MBBluetoothKit? = null

		/**
		 * 7000 ms, i.e. 7 seconds.
		 */
		const val HU_WAIT_TIMEOUT_MS: Long = 7000

		/**
		 * @return The already instantiated [MBBluetoothKit] or a new instance, if
		 * none were instantiated. If no instance was available and creation fails null is returned.
		 */
		fun getInstance(context: Context, withAutoConnect: Boolean = false): MBBluetoothKit? {
			// Every call re-applies the flag to an existing instance, so getInstance(context) with
			// the default false turns off an auto-connect enabled earlier. On later calls the
			// context argument is ignored.
			instance?.setAutoConnectEnabled(withAutoConnect)
			// A failed creation leaves instance null, so the next call tries again rather than
			// caching the failure.
			return instance ?: createInstance(context, withAutoConnect).also {
				instance = it
			}
		}

		private fun createInstance(context: Context, withAutoConnect: Boolean): MBBluetoothKit? {
			val pm: PackageManager = context.packageManager
			// Without FEATURE_BLUETOOTH no instance is built and null is returned.
			if (pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
				MBLoggerKit.d("MBBluetoothKit instance created ${if (withAutoConnect) "with AutoConnect" else ""}", "MBBluetoothKit")
				return MBBluetoothKit(context, withAutoConnect)
			} else {
				MBLoggerKit.d("MBBluetoothKit instance could not be created because feature lacks 'FEATURE_BLUETOOTH'.", "MBBluetoothKit")
			}
			return null
		}
	}
}
