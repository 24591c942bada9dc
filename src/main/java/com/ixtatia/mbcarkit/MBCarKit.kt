/*
 * Holds one Kit, built by init, and hands out its services and stored data through plain getters.
 * Kit wires one Realm configuration into the persistent store and the status cache. It builds the
 * command dispatcher on SocketService.sendMessage and gives every REST service one shared
 * CarKitApi. Last, it registers a socket handler that is handed that same cache, store and
 * dispatcher. init must run before any other member, because every getter reads the lateinit kit
 * and throws UninitializedPropertyAccessException until then. The Bluetooth link is kept outside
 * Kit, so it survives a repeated init.
 */
package com.ixtatia.mbcarkit

import android.content.Context
import com.ixtatia.mbcarkit.bluetooth.BluetoothSendToCarService
import com.ixtatia.mbcarkit.business.AccountLinkageService
import com.ixtatia.mbcarkit.business.AssignmentService
import com.ixtatia.mbcarkit.business.AutomatedValetParkingService
import com.ixtatia.mbcarkit.business.GeofencingService
import com.ixtatia.mbcarkit.business.OutletsService
import com.ixtatia.mbcarkit.business.PinProvider
import com.ixtatia.mbcarkit.business.SendToCarService
import com.ixtatia.mbcarkit.business.ServiceService
import com.ixtatia.mbcarkit.business.SpeedAlertService
import com.ixtatia.mbcarkit.business.SpeedFencingService
import com.ixtatia.mbcarkit.business.UserManagementService
import com.ixtatia.mbcarkit.business.ValetProtectService
import com.ixtatia.mbcarkit.business.VehicleCommandDispatcher
import com.ixtatia.mbcarkit.business.VehicleImageService
import com.ixtatia.mbcarkit.business.VehicleService
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandCallback
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatusUpdate
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.services.ServiceUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbcarkit.persistance.CarKitStore
import com.ixtatia.mbcarkit.persistance.RealmStatusCache
import com.ixtatia.mbcarkit.socket.VehicleSocketHandler
import com.ixtatia.mbnetworkkit.socket.SocketService
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The vehicle kit: the user's vehicles and their services, the latest status of each vehicle as
 * the vehicle socket reports it, and the commands sent to a vehicle. [init] points it at the
 * vehicle back end: [baseUrl] for its REST interface, [socketUrl] for the vehicle socket (which
 * the app opens with SocketService.connectToWebSocket).
 */
object MBCarKit {

    /**
     * Each init call replaces this whole. Services fetched from an earlier Kit keep pointing at
     * that one, and SocketService is configured again with the new handler.
     */
    private lateinit var kit: Kit

    /**
     * Read on every sendPoi through the lambda Kit passes to SendToCarService, so setting or
     * clearing it after init takes effect on the next send. While it is null, destinations go
     * through the back end.
     */
    private var bluetoothSendToCarService: BluetoothSendToCarService? = null

    fun init(context: Context, baseUrl: String, socketUrl: String, pinProvider: PinProvider? = null) {
        // Only the application context is passed on, so an Activity given here is not held by
        // Realm.init or the preferences.
        kit = Kit(context.applicationContext, baseUrl, socketUrl, pinProvider)
    }

    fun vehicleService(): VehicleService = kit.vehicleService

    fun vehicleImageService(): VehicleImageService = kit.vehicleImageService

    fun serviceService(): ServiceService = kit.serviceService

    fun assignmentService(): AssignmentService = kit.assignmentService

    fun accountLinkageService(): AccountLinkageService = kit.accountLinkageService

    fun userManagementService(): UserManagementService = kit.userManagementService

    fun merchantService(): OutletsService = kit.outletsService

    fun sendToCarService(): SendToCarService = kit.sendToCarService

    fun speedfencingService(): SpeedFencingService = kit.speedFencingService

    fun speedAlertService(): SpeedAlertService = kit.speedAlertService

    fun geofencingService(): GeofencingService = kit.geofencingService

    fun valetProtectService(): ValetProtectService = kit.valetProtectService

    fun automatedValetParkingService(): AutomatedValetParkingService = kit.automatedValetParkingService

    /** Destinations go over this Bluetooth link to the head unit where it reaches the vehicle. */
    fun setBluetoothSendToCarService(service: BluetoothSendToCarService?) {
        bluetoothSendToCarService = service
    }

    fun selectedFinOrVin(): String? = kit.store.selectedFinOrVin

    fun selectVehicle(finOrVin: String) {
        // Only records the choice in the store; nothing here checks that the vehicle is among
        // loadVehicles.
        kit.store.selectedFinOrVin = finOrVin
    }

    fun loadVehicles(): List<VehicleInfo> = kit.store.loadVehicles()

    fun loadVehicleByVin(finOrVin: String): VehicleInfo? = kit.store.loadVehicle(finOrVin)

    /**
     * Loads the full vehicle list just to test it for emptiness.
     */
    fun isAnyVehicleAvailable(): Boolean = loadVehicles().isNotEmpty()

    /** The latest status of the vehicle; every attribute not received when no update reached it yet. */
    fun loadCurrentVehicleState(finOrVin: String): VehicleStatus =
        kit.statusCache.loadVehicleStatus(finOrVin) ?: VehicleStatus.initialState(finOrVin)

    /**
     * Returns what ServiceService.fetchServices last saved or merged for this vehicle, passing the
     * store's result through unchanged, null included.
     */
    fun loadServicesForVin(finOrVin: String): List<Service>? = kit.store.loadServices(finOrVin)

    /**
     * Does no thread switching of its own: the store read runs on the caller's coroutine context.
     */
    suspend fun loadServicesForVinAwait(finOrVin: String): List<Service>? = loadServicesForVin(finOrVin)

    fun updateServiceStatus(finOrVin: String, updates: List<ServiceUpdate>) = kit.store.updateServiceStatus(finOrVin, updates)

    /**
     * Sends [command] over the vehicle socket (asking the PIN first where the command needs it);
     * [callback] hears its progress, then its success or its errors.
     */
    fun <E : VehicleCommandError> sendVehicleCommand(command: VehicleCommand<E>, callback: VehicleCommandCallback<E>) =
        kit.commands.sendVehicleCommand(command, callback)

    /** The latest progress of [command] while it runs; null once it ended. */
    fun commandVehicleApiRequest(command: VehicleCommand<*>): VehicleCommandStatusUpdate? = kit.commands.commandRequest(command)

    /**
     * Properties initialise top to bottom, and the order matters: Realm comes before both stores,
     * and the dispatcher comes before the init block that hands it to the socket handler.
     */
    private class Kit(context: Context, baseUrl: String, socketUrl: String, pinProvider: PinProvider?) {
        private val realmConfiguration = run {
            // Realm.init has to run before RealmConfiguration.Builder is used, which is why both
            // sit in one run block ahead of every property that takes realmConfiguration.
            Realm.init(context)
            RealmConfiguration.Builder().name(REALM_NAME).build()
        }
        // The store and the status cache share realmConfiguration, so both read and write the same
        // mbcarkit.realm file.
        val store = CarKitStore(realmConfiguration, context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))
        val statusCache = RealmStatusCache(realmConfiguration)
        // send reports whether SocketService took the message, and the dispatcher turns false into
        // a CommandFailed error. The PIN provider is read through a lambda, so a missing one only
        // shows when a command that needs the PIN is sent.
        val commands = VehicleCommandDispatcher(SocketService::sendMessage, { pinProvider })
        private val api = CarKitApi { baseUrl }
        val vehicleImageService = VehicleImageService(api)
        val vehicleService = VehicleService(api, store, vehicleImageService)
        val serviceService = ServiceService(api, store)
        val assignmentService = AssignmentService(api)
        val accountLinkageService = AccountLinkageService(api)
        val userManagementService = UserManagementService(api)
        val outletsService = OutletsService(api)
        val sendToCarService = SendToCarService(api) { bluetoothSendToCarService }
        val speedFencingService = SpeedFencingService(api)
        val speedAlertService = SpeedAlertService(api)
        val geofencingService = GeofencingService(api)
        val valetProtectService = ValetProtectService(api)
        val automatedValetParkingService = AutomatedValetParkingService(api)

        init {
            // Sits last so that statusCache, store and commands are all built when the handler
            // receives them. These are the same instances that MBCarKit's loaders and
            // commandVehicleApiRequest read.
            SocketService.configure(socketUrl, VehicleSocketHandler(statusCache, store, commands))
        }
    }

    private const val REALM_NAME = "mbcarkit.realm"
    /**
     * SharedPreferences file, private to the app, given to CarKitStore alongside Realm.
     */
    private const val PREFERENCES_NAME = "mbcarkit"
}
