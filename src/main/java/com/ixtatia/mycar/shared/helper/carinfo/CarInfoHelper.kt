/*
 * Connects the app's vehicle screens to MBCarKit, MBIngressKit and the socket service. Every
 * network call first gets an access token through MBIngressKit.refreshTokenIfRequired and then
 * calls an MBCarKit service with it. Plain methods create a TaskObject, hand it to an inner
 * callback class that runs the request once the token arrives and settles the task, and return the
 * task at once; suspend methods await the token and return the service's FutureTask. Many methods
 * first ask mHelper (umvs, ums or umcr) and, when it answers true, return mHelper's value without
 * any request. Socket state drives observer registration, and registered VehicleUpdateObservers
 * receive the selected vehicle's status on each change and again on a 60-second main-thread timer.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import android.os.Handler
import android.os.Looper

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatus
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatusUpdateWrapper
import com.ixtatia.mbcarkit.business.model.services.ServiceUpdate
import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFenceViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.vehicle.AvpReservationStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.socket.observable.ServiceActivationObserver
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.socket.ConnectionState
import com.ixtatia.mbnetworkkit.socket.SocketConnectionListener
import com.ixtatia.mbnetworkkit.socket.SocketService
import com.ixtatia.mbnetworkkit.socket.message.MessageObserver
import com.ixtatia.mbnetworkkit.socket.message.ObservableMessage
import com.ixtatia.mbnetworkkit.socket.message.ObserverManager
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.DamagePicturesDownloadHelper
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.PictureTransmissionMetadata
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.convertToValetprotectDistanceUnit
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Acts as the SocketConnectionListener passed to SocketService.connectToWebSocket, so
 * socket-driven setup happens in connectionStateChanged. KoinComponent makes inject() available
 * for downloadHelper. The state shared between methods is the observer list, the last
 * ObserverManager, vehicleAvailable and the main-thread handler.
 */
class CarInfoHelper(private val mHelper: MHelper) : SocketConnectionListener, KoinComponent {

    /**
     * Receives status, connection and vehicle-change callbacks. registerForVehicleInfoUpdates
     * keeps it free of duplicates by equals, and every broadcast walks it in registration order.
     */
    private val vehicleUpdateObserverList = mutableListOf<VehicleUpdateObserver>()
    /**
     * Set on each Connected state so disconnectFromWebSocket can dispose the two socket observers.
     * It stays null until the first connection, and disposal is skipped in that case.
     */
    private var observerManager: ObserverManager? = null
    /**
     * Has three states: null means unknown (the initial value, and reset on Disconnected), while
     * true or false is the last known result. notify treats only false as no vehicle, so null
     * never produces onVehicleNotSelected.
     */
    internal var vehicleAvailable: Boolean? = null

    private inner class CheckIfVehicleAvailableCallback(val carInfoHelper: CarInfoHelper?) :
        Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            var result = false
            tokenInfo?.run { MBCarKit.vehicleService().fetchVehicles(accessToken) }
                ?.onComplete {
                    result = it.vehicles.isNotEmpty()
                    carInfoHelper?.vehicleAvailable = result
                    carInfoHelper?.notifyAllObservers()
                }
                ?.onFailure {
                    result = false
                    carInfoHelper?.vehicleAvailable = result
                    carInfoHelper?.notifyAllObservers()
                }
        }
    }


    /**
     * Accepts an AVP drive for the booking with the given startDrive flag and mirrors the service
     * result into taskObject. A null token starts no request, so taskObject then stays unsettled.
     */
    internal inner class AcceptAvpDriveCallback(
        val taskObject: TaskObject<Unit, ResponseError<out RequestError>>,
        val finOrVin: String,
        val bookingId: String,
        val startDrive: Boolean
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.automatedValetParkingService().acceptAVPDrive(
                    it.accessToken,
                    finOrVin,
                    bookingId,
                    startDrive
                ).onComplete {
                    taskObject.complete(it)
                }.onFailure {
                    taskObject.fail(it)
                }
            }
        }
    }

    /**
     * Fetches reservation states for all bookingIds in one request. The safe calls chain from the
     * let, so with a null token neither onComplete nor onFailure is attached. On success the list
     * is logged, joined with a comma and space, before the task completes.
     */
    internal inner class FetchAvpReservationStatusCallback(
        val taskObject: TaskObject<List<AvpReservationStatus>, ResponseError<out RequestError>>,
        val finOrVin: String,
        val bookingIds: List<String>
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.automatedValetParkingService()
                    .fetchAVPVehicleReservationStatus(it.accessToken, finOrVin, bookingIds)
            }?.onComplete {
                MBLoggerKit.d("avpstatus ${it.joinToString(", ")}")
                taskObject.complete(it)
            }?.onFailure {
                taskObject.fail(it)
            }
        }
    }

    /**
     * Deletes the vehicle's damage pictures. The method references forward the service's success
     * and error straight into taskObject.
     */
    internal inner class ResetDamageDetectionCallback(
        val taskObject: TaskObject<Unit, ResponseError<out RequestError>>,
        val finOrVin: String
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.vehicleService().deleteDamagePictures(it.accessToken, finOrVin)
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    /**
     * Deletes the speed-fence violations with the given ids and settles taskObject with the
     * result. Nothing is sent when the token is null.
     */
    internal inner class DeleteSpeedFenceViolationCallback(
        val taskObject: TaskObject<Unit, ResponseError<out RequestError>>,
        val finOrVin: String,
        val ids: List<Int>
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.speedfencingService()
                    .deleteSpeedFenceViolations(it.accessToken, finOrVin, ids)
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    /**
     * Sends the whole speedFences list to createSpeedfences in one request. The same null-token
     * rule as the other callbacks applies.
     */
    internal inner class CreateSpeedFencesCallback(
        val taskObject: TaskObject<Unit, ResponseError<out RequestError>>,
        val finOrVin: String,
        val speedFences: List<SpeedFence>
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.speedfencingService()
                    .createSpeedfences(
                        it.accessToken,
                        finOrVin,
                        speedFences
                    )
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    /**
     * Calls updateSpeedFences with the full list. By contrast, the umvs branch of
     * updateSpeedFences hands on only the first fence.
     */
    internal inner class UpdateSpeedFencesCallback(
        val taskObject: TaskObject<Unit, ResponseError<out RequestError>>,
        val finOrVin: String,
        val speedFences: List<SpeedFence>
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.speedfencingService()
                    .updateSpeedFences(
                        it.accessToken,
                        finOrVin,
                        speedFences
                    )
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    /**
     * Loads all speed-fence violations of one vehicle into taskObject.
     */
    internal inner class SpeedFenceViolationsLoadCallback(
        val taskObject: TaskObject<List<SpeedFenceViolation>, ResponseError<out RequestError>>,
        val finOrVin: String
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.speedfencingService()
                    .loadSpeedFenceViolations(it.accessToken, finOrVin)
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    /**
     * Loads the configured speed fences of one vehicle into taskObject.
     */
    internal inner class SpeedFencesLoadCallback(
        val taskObject: TaskObject<List<SpeedFence>, ResponseError<out RequestError>>,
        val finOrVin: String
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.speedfencingService()
                    .loadSpeedFences(it.accessToken, finOrVin)
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    internal inner class IndividualConsumptionCallback(
        val taskObject: TaskObject<Consumption, ResponseError<out RequestError>>,
        val finOrVin: String
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            // Guards on the access token as well as the token, so the request is skipped if either
            // one is null.
            tokenInfo?.accessToken?.let {
                MBCarKit.vehicleService().fetchIndividualConsumption(it, finOrVin)
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    /**
     * Deletes a single speed-alert violation by its string id.
     */
    internal inner class DeleteSpeedAlertViolationCallback(
        val taskObject: TaskObject<Unit, ResponseError<out RequestError>>,
        val finOrVin: String,
        val violationId: String
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.speedAlertService()
                    .deleteViolation(it.accessToken, finOrVin, violationId)
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    /**
     * Loads the speed-alert violations of one vehicle into taskObject.
     */
    internal inner class SpeedAlertViolationsLoadCallback(
        val taskObject: TaskObject<List<SpeedAlertViolation>, ResponseError<out RequestError>>,
        val finOrVin: String
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.let {
                MBCarKit.speedAlertService()
                    .loadViolations(it.accessToken, finOrVin)
                    .onComplete(taskObject::complete)
                    .onFailure(taskObject::fail)
            }
        }
    }

    internal inner class DeactivateVehicleServicesFailureCallback(val finishCallback: ((Boolean) -> Unit)? = null) :
        Function1<ResponseError<out RequestError>?, Unit> {
        override fun invoke(error: ResponseError<out RequestError>?) {
            finishCallback?.invoke(false)
        }
    }

    /**
     * Reports its outcome only through finishCallback. It passes true after the server accepts the
     * deactivation and local state is updated, and false on a server failure. A null token or
     * access token calls nothing, so finishCallback then never runs.
     */
    internal inner class DeactivateVehicleServicesCallback(
        val finOrVin: String,
        val serviceIds: List<Int>,
        val finishCallback: ((Boolean) -> Unit)? = null
    ) : Function1<Token?, Unit> {
        override fun invoke(tokenInfo: Token?) {
            tokenInfo?.accessToken?.let {
                MBCarKit.vehicleService().deactivateServices(it, finOrVin, serviceIds)
                    .onComplete { response ->
                        MBLoggerKit.d("DeactivateServices: Response:$response")
                        // Writes DEACTIVATED for each requested id into MBCarKit's service state
                        // before the services are reloaded and passed to ServiceIdChecker. For
                        // example, ids [3, 7] produce two ServiceUpdate entries.
                        MBCarKit.updateServiceStatus(
                            finOrVin, serviceIds.map { serviceId ->
                                ServiceUpdate(
                                    serviceId,
                                    ServiceActivationStatus.DEACTIVATED
                                )
                            }
                        )
                        val services = MBCarKit.loadServicesForVin(finOrVin)
                        ServiceIdChecker.updateServiceId(services)
                        finishCallback?.invoke(true)
                    }
                    .onFailure {
                        MBLoggerKit.e("DeactivateServices failed! Reason: ${it.requestError}")
                        finishCallback?.invoke(false)
                    }
            }
        }

    }

    /**
     * Takes a non-null Token, unlike the other callbacks. services is the cached list read before
     * the request and is used to tell whether the fetched list differs.
     */
    internal inner class FetchVehicleServicesCallback(
        val carInfoHelper: CarInfoHelper,
        val finOrVin: String,
        val services: List<Service>?,
        val finishCallback: (() -> Unit)? = null
    ) : Function1<Token, Unit> {
        override fun invoke(tokenInfo: Token) {
            MBCarKit.vehicleService().fetchVehicleServices(tokenInfo.accessToken, finOrVin)
                .onComplete {
                    // Stores every fetched service's id and activation status in MBCarKit for this
                    // vehicle, whether or not anything changed.
                    MBCarKit.updateServiceStatus(finOrVin, it.services.map { serviceUpdate ->
                        ServiceUpdate(
                            serviceUpdate.id,
                            serviceUpdate.activationStatus
                        )
                    })
                    // List equality compares element by element. Observers are therefore notified
                    // only when the fetched services differ from the cached ones in content or
                    // order, and a null cache always counts as different.
                    if (services != it.services) {
                        carInfoHelper.updateServiceIdsAndNotify(it.services)
                    }
                    finishCallback?.invoke()
                }
                .onFailure {
                    // On failure, null is passed to ServiceIdChecker and finishCallback still
                    // runs, so callers learn that the fetch ended either way.
                    ServiceIdChecker.updateServiceId(null)
                    finishCallback?.invoke()
                }
        }
    }

    private object ConnectToCarServiceFailureHandler :
        Function1<ResponseError<out RequestError>?, Unit> {
        override fun invoke(responseError: ResponseError<out RequestError>?) {
            MBLoggerKit.e("Token refresh failed: Reason -> " + responseError?.requestError)
        }
    }

    /**
     * Bound to the main looper, so the delayed re-notification runs on the main thread whichever
     * thread called notifyAllObservers.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Ignores the message payload and re-reads the selected vehicle's status through
     * notifyAllObservers, so every vehicle status message triggers a full broadcast.
     */
    private val vehicleStatusObserver: MessageObserver<VehicleStatus> =
        object : MessageObserver<VehicleStatus> {
            override fun onUpdate(observableMessage: ObservableMessage<VehicleStatus>) {
                notifyAllObservers()
            }
        }

    /**
     * Handles service activation updates pushed over the socket. The updates are stored for the
     * vehicle named in the message; then the selected vehicle's capabilities and service list are
     * refreshed and observers are notified. That refresh uses the selected vehicle's FIN, not the
     * one in the message.
     */
    private val serviceIdObserver = ServiceActivationObserver.ServiceStatus(
        action = {
            MBLoggerKit.d("ServiceIds changed for vehicle with FIN ${it.finOrVin} : ${it.updates}")
            MBCarKit.updateServiceStatus(it.finOrVin, it.updates)
            selectedVehicle()?.run {
                // Inside this run, this is the FIN string. Nothing after the store update happens
                // when no vehicle is selected or its finOrVin is null.
                finOrVin?.run {
                    CommandCapabilitiesProvider.update(this)
                    val list = MBCarKit.loadServicesForVin(this)
                    MBLoggerKit.d("ServiceIds updated for selected car with FIN $this : " + list?.map { ServiceUpdate(it.id, it.activationStatus) })
                    ServiceIdChecker.updateServiceId(list)
                    notifyAllObservers()
                }
            }
        }
    )

    /**
     * Called by SocketService on every state change. Connected registers both observers on the new
     * observables and starts the vehicle check before broadcasting. Disconnected only resets
     * vehicleAvailable, and all other states just pass through to the observers at the end.
     */
    override fun connectionStateChanged(connectionState: ConnectionState) {
        if (connectionState is ConnectionState.Connected) {
            val observables = connectionState.observables
            observables.observe(VehicleStatus::class.java, vehicleStatusObserver)
            // Kept so that disconnectFromWebSocket disposes both observers on the same instance
            // they were registered with.
            observerManager = observables as ObserverManager
            observerManager?.observe(ServiceActivationStatusUpdateWrapper::class.java, serviceIdObserver)
            // Only attaches a callback to the token refresh, so the broadcast on the next line
            // does not wait for the check.
            checkIfVehicleAvailable()
            notifyAllObservers()
        } else if (connectionState is ConnectionState.Disconnected) {
            vehicleAvailable = null
        }
        // Runs for every state, after the Connected or Disconnected handling above.
        vehicleUpdateObserverList.forEach {
            it.onConnectionStateChanged(connectionState)
        }
    }

    /**
     * Called by FetchVehicleServicesCallback when the fetched services differ from the cache. It
     * updates ServiceIdChecker first so the new ids are in place before observers are notified.
     */
    internal fun updateServiceIdsAndNotify(serviceIds: List<Service>?) {
        ServiceIdChecker.updateServiceId(serviceIds)
        notifyAllObservers()
    }

    // Notifies all observers again one minute after the last notification
    private fun handleTimeElapsed() {
        // Passing null removes every pending runnable and message on this handler, so at most one
        // delayed broadcast is pending. That broadcast calls notifyAllObservers, which posts
        // again, so the timer repeats every 60 s. A notification at 30 s moves the next one from
        // 60 s to 90 s.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            notifyAllObservers()
        }, 60000)
    }

    /**
     * Reads the selected vehicle's status once, hands the same object to every observer, and then
     * restarts the 60-second timer.
     */
    fun notifyAllObservers() {
        val vehicleStatus = loadCurrentSelectedVehicleStatus()
        vehicleUpdateObserverList.forEach {
            notify(vehicleStatus, it)
        }
        handleTimeElapsed()
    }

    /**
     * Returns null when no vehicle is selected or the selected one has no finOrVin. Otherwise the
     * status comes through loadCurrentVehicleState, so the umvs switch applies here too.
     */
    private fun loadCurrentSelectedVehicleStatus(): VehicleStatus? {
        return selectedVehicle()?.let { vehicleInfo ->
            vehicleInfo.finOrVin?.let { finOrVin ->
                loadCurrentVehicleState(finOrVin)
            }
        }
    }


    /**
     * The default argument is evaluated at each call that omits it, so a single-observer call
     * reads the current status itself. A status goes to onVehicleStatusUpdate. Without one, the
     * observer gets onVehicleNotSelected only when vehicleAvailable is false, and nothing when it
     * is true or null.
     */
    fun notify(
        vehicleStatus: VehicleStatus? = loadCurrentSelectedVehicleStatus(),
        observer: VehicleUpdateObserver
    ) {
        vehicleStatus?.run {
            observer.onVehicleStatusUpdate(vehicleStatus)
        } ?: run {
            if (vehicleAvailable == false) {
                observer.onVehicleNotSelected()
            }
        }
    }

    /**
     * Passes this as the listener, so socket state changes arrive in connectionStateChanged. The
     * socket opens only after a token is available; if the refresh fails,
     * SocketTokenRefreshFailureLogger is given the error.
     */
    fun connectToCarService() {
        MBIngressKit.refreshTokenIfRequired().onComplete {
            SocketService.connectToWebSocket(it.accessToken, this)
        }.onFailure(SocketTokenRefreshFailureLogger)
    }

    /**
     * Detaches this listener. The registered socket observers are disposed only in
     * disconnectFromWebSocket.
     */
    fun unregisterSocketListener() {
        SocketService.unregisterFromSocket(this)
    }

    /**
     * Closes the socket, then disposes both observers through the ObserverManager saved at the
     * last Connected state. observerManager is not cleared here; the next Connected state
     * overwrites it.
     */
    fun disconnectFromWebSocket() {
        SocketService.disconnectFromWebSocket()
        observerManager?.dispose(VehicleStatus::class.java, vehicleStatusObserver)
        observerManager?.dispose(ServiceActivationStatusUpdateWrapper::class.java, serviceIdObserver)
    }

    /**
     * When mHelper.umvs() is true, the vehicle comes from mHelper.mvi(). Otherwise it is the
     * vehicle MBCarKit has selected, or null when no FIN is selected.
     */
    fun selectedVehicle(): VehicleInfo? {
        return if (mHelper.umvs()) {
            mHelper.mvi()
        } else {
            MBCarKit.selectedFinOrVin()?.let {
                MBCarKit.loadVehicleByVin(it)
            }
        }
    }

    /**
     * Uses the FIN passed in rather than the selected vehicle. loadCurrentVehicleState is declared
     * non-null, so each observer gets onVehicleChanged followed by onVehicleStatusUpdate, in that
     * order.
     */
    fun vehicleChanged(finOrVin: String) {
        loadCurrentVehicleState(finOrVin).run {
            vehicleUpdateObserverList.forEach {
                it.onVehicleChanged()
                notify(this, it)
            }
        }
    }

    /**
     * Only attaches a completion handler to the token refresh and returns at once. No handler is
     * attached for a refresh failure.
     */
    fun checkIfVehicleAvailable() {
        MBIngressKit.refreshTokenIfRequired().onComplete(CheckVehicleAvailableTokenHandler(this))
    }

    /**
     * When mHelper.ums() is true, mHelper.ms() goes to ServiceIdChecker and finishCallback runs at
     * once. Otherwise the cached services are published immediately, and a network fetch happens
     * only if the cache is null or empty or forceUpdate is set. For example, 5 cached services
     * with forceUpdate false means no request. Only onComplete is attached to the refresh, so
     * finishCallback waits for a token.
     */
    fun fetchVehicleServices(
        finOrVin: String,
        forceUpdate: Boolean,
        finishCallback: (() -> Unit)? = null
    ) {
        if (mHelper.ums()) {
            ServiceIdChecker.updateServiceId(mHelper.ms())
            finishCallback?.invoke()
        } else {
            val services = MBCarKit.loadServicesForVin(finOrVin)
            ServiceIdChecker.updateServiceId(services)
            if (services.isNullOrEmpty() || forceUpdate)
                MBIngressKit.refreshTokenIfRequired()
                    .onComplete(
                        FetchVehicleServicesCallback(
                            this,
                            finOrVin,
                            services,
                            finishCallback
                        )
                    )
            else
                finishCallback?.invoke()
        }
    }

    /**
     * When mHelper.umcr() is true, finishCallback gets true at once and no request is made.
     * Otherwise the outcome comes from DeactivateVehicleServicesCallback, or from
     * DeactivateVehicleServicesFailureHandler when the token refresh fails.
     */
    fun deactivateVehicleServices(
        finOrVin: String,
        serviceIds: List<Int>,
        finishCallback: ((Boolean) -> Unit)? = null
    ) {
        if (mHelper.umcr()) {
            finishCallback?.invoke(true)
        } else {
            MBIngressKit.refreshTokenIfRequired().onComplete(
                DeactivateVehicleServicesCallback(
                    finOrVin,
                    serviceIds,
                    finishCallback
                )
            ).onFailure(DeactivateVehicleServicesFailureHandler(finishCallback))
        }
    }

    /**
     * Returns mHelper.mvs() when mHelper.umvs() is true, and otherwise MBCarKit's stored state for
     * the given FIN. selectedVehicle uses the same umvs switch.
     */
    fun loadCurrentVehicleState(finOrVin: String): VehicleStatus {
        return if (mHelper.umvs())
            mHelper.mvs()
        else
            MBCarKit.loadCurrentVehicleState(finOrVin)
    }

    /**
     * Returns the task before any request starts; IndividualConsumptionCallback settles it once a
     * token arrives. There is no mHelper check, and no failure handler is attached to the refresh.
     */
    fun loadIndividualConsumption(finOrVin: String): TaskObject<Consumption, ResponseError<out RequestError>> {
        val taskObject = TaskObject<Consumption, ResponseError<out RequestError>>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete(IndividualConsumptionCallback(taskObject, finOrVin))
        return taskObject
    }

    /**
     * Suspends until the token is known, so a failed refresh is thrown from this method rather
     * than returned as a failed task. With mHelper.umcr() true, mHelper.mrsu() is returned without
     * touching the token.
     */
    suspend fun loadRemoteSoftwareUpdates(finOrVin: String): FutureTask<VehicleSoftwareUpdateInformation, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) mHelper.mrsu() else MBCarKit.vehicleService()
            .fetchSoftwareUpdates(refreshTokenIfNeeded().await(), finOrVin)
    }

    /**
     * The declared FutureTask type lets this return either mHelper.mgspf(), when mHelper.umvs() is
     * true, or a TaskObject that SpeedFencesLoadCallback settles later.
     */
    fun loadSpeedFences(finOrVin: String): FutureTask<List<SpeedFence>, ResponseError<out RequestError>> {
        if (mHelper.umvs()) return mHelper.mgspf()
        val taskObject = TaskObject<List<SpeedFence>, ResponseError<out RequestError>>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete(SpeedFencesLoadCallback(taskObject, finOrVin))
        return taskObject
    }

    /**
     * Same shape as loadSpeedFences, with mHelper.msfv() as the umvs result and
     * SpeedFenceViolationsLoadCallback settling the task otherwise.
     */
    fun loadSpeedFenceViolations(finOrVin: String): FutureTask<List<SpeedFenceViolation>, ResponseError<out RequestError>> {
        if (mHelper.umvs()) return mHelper.msfv()
        val taskObject = TaskObject<List<SpeedFenceViolation>, ResponseError<out RequestError>>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete(SpeedFenceViolationsLoadCallback(taskObject, finOrVin))
        return taskObject
    }

    /**
     * There is no mHelper check here, so fences are always created through MBCarKit whatever umvs
     * returns.
     */
    fun createSpeedFences(finOrVin: String, speedFences: List<SpeedFence>): TaskObject<Unit, ResponseError<out RequestError>> {
        val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete(
                CreateSpeedFencesCallback(
                    taskObject,
                    finOrVin,
                    speedFences
                )
            )
        return taskObject
    }

    fun updateSpeedFences(finOrVin: String, speedFences: List<SpeedFence>): FutureTask<Unit, ResponseError<out RequestError>> {
        // Only the first fence is handed to mHelper.musf: a list of three passes one fence, and an
        // empty list passes null. The network path sends the whole list.
        if (mHelper.umvs()) return mHelper.musf(speedFences.firstOrNull())
        val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete(
                UpdateSpeedFencesCallback(
                    taskObject,
                    finOrVin,
                    speedFences
                )
            )
        return taskObject
    }

    /**
     * Always goes to MBCarKit, with the ids passed on as given.
     */
    fun deleteSpeedFenceViolation(finOrVin: String, ids: List<Int>): TaskObject<Unit, ResponseError<out RequestError>> {
        val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete(
                DeleteSpeedFenceViolationCallback(
                    taskObject,
                    finOrVin,
                    ids
                )
            )
        return taskObject
    }

    /**
     * Passes an empty id list to the same deleteSpeedFenceViolations call that
     * deleteSpeedFenceViolation reaches through its callback.
     */
    suspend fun deleteAllSpeedFenceViolations(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> {
        val list = listOf<Int>()
        return MBCarKit.speedfencingService()
            .deleteSpeedFenceViolations(refreshTokenIfNeeded().await(), finOrVin, list)
    }

    /**
     * With mHelper.umvs() true, the violations come from mHelper.msav(). Otherwise a TaskObject is
     * returned that SpeedAlertViolationsLoadCallback fills.
     */
    fun loadSpeedAlertViolations(finOrVin: String): FutureTask<List<SpeedAlertViolation>, ResponseError<out RequestError>> {
        if (mHelper.umvs()) return mHelper.msav()
        val taskObject = TaskObject<List<SpeedAlertViolation>, ResponseError<out RequestError>>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete(SpeedAlertViolationsLoadCallback(taskObject, finOrVin))
        return taskObject
    }

    /**
     * Always a network request. The task completes or fails with the speed-alert service's
     * response once a token is available.
     */
    fun deleteSpeedAlertViolation(finOrVin: String, violationId: String): TaskObject<Unit, ResponseError<out RequestError>> {
        val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()
        MBIngressKit.refreshTokenIfRequired()
            .onComplete(
                DeleteSpeedAlertViolationCallback(
                    taskObject,
                    finOrVin,
                    violationId
                )
            )
        return taskObject
    }

    /**
     * Calls deleteViolations without a violation id, unlike deleteSpeedAlertViolation. A failed
     * token refresh is thrown from await.
     */
    suspend fun deleteAllSpeedAlertViolations(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> {
        return MBCarKit.speedAlertService()
            .deleteViolations(refreshTokenIfNeeded().await(), finOrVin)
    }

    /**
     * The distance unit is read from UnitProvider at each call, so a unit change takes effect on
     * the next load. With mHelper.umcr() true, mHelper.mvpi() is returned instead.
     */
    suspend fun loadValetProtectItem(finOrVin: String): FutureTask<ValetprotectItem, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) mHelper.mvpi() else MBCarKit.valetProtectService()
            .fetchValetprotectItem(
                refreshTokenIfNeeded().await(), finOrVin,
                UnitProvider.distanceUnit.convertToValetprotectDistanceUnit()
            )
    }

    /**
     * The result list type is nullable, so callers must handle a completed task carrying null as
     * well as an empty list.
     */
    suspend fun loadValetProtectViolations(finOrVin: String): FutureTask<List<ValetprotectViolation>?, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) mHelper.mvpv() else MBCarKit.valetProtectService()
            .fetchAllValetprotectViolations(
                refreshTokenIfNeeded().await(), finOrVin,
                UnitProvider.distanceUnit.convertToValetprotectDistanceUnit()
            )
    }

    /**
     * With mHelper.umcr() true, the item goes to mHelper.cvpi and that result is returned.
     * Otherwise the service creates the item and returns its own ValetprotectItem.
     */
    suspend fun createValetProtectItem(
        valetProtectItem: ValetprotectItem,
        finOrVin: String
    ): FutureTask<ValetprotectItem, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) mHelper.cvpi(
            valetProtectItem
        ) else MBCarKit.valetProtectService()
            .createValetprotectItem(refreshTokenIfNeeded().await(), finOrVin, valetProtectItem)
    }

    /**
     * mHelper.rvpi() replaces the network delete when mHelper.umcr() is true.
     */
    suspend fun deleteValetProtectItem(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) mHelper.rvpi() else MBCarKit.valetProtectService()
            .deleteValetprotectItem(refreshTokenIfNeeded().await(), finOrVin)
    }

    /**
     * There is no umcr check in this method or the next, so violation deletions always reach the
     * valet-protect service.
     */
    suspend fun deleteValetProtectViolation(
        finOrVin: String,
        violationId: Int
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        return MBCarKit.valetProtectService()
            .deleteValetprotectViolation(refreshTokenIfNeeded().await(), finOrVin, violationId)
    }

    suspend fun deleteValetProtectAllViolations(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> {
        return MBCarKit.valetProtectService()
            .deleteAllValetprotectViolations(refreshTokenIfNeeded().await(), finOrVin)
    }

    /**
     * Returns either mHelper.rdd() or a TaskObject that ResetDamageDetectionCallback settles after
     * the token arrives.
     */
    fun resetDamageDetection(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) {
            mHelper.rdd()
        } else {
            val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()
            MBIngressKit.refreshTokenIfRequired()
                .onComplete(ResetDamageDetectionCallback(taskObject, finOrVin))
            taskObject
        }
    }

    /**
     * Unlike the other callbacks, FetchDamagePicturesMetadataCallback also receives this
     * CarInfoHelper. With mHelper.umcr() true, mHelper.fdpm() is returned instead.
     */
    fun fetchDamagePicturesMetadata(finOrVin: String): FutureTask<PictureTransmissionMetadata, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) {
            mHelper.fdpm()
        } else {
            val taskObject =
                TaskObject<PictureTransmissionMetadata, ResponseError<out RequestError>>()
            MBIngressKit.refreshTokenIfRequired()
                .onComplete(FetchDamagePicturesMetadataCallback(taskObject, this, finOrVin))
            taskObject
        }

    }

    /**
     * startDrive is passed through unchanged. With mHelper.umcr() true, mHelper.aavp() is returned
     * and the arguments are not used.
     */
    fun acceptAvpDrive(
        finOrVin: String,
        bookingId: String,
        startDrive: Boolean
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) {
            mHelper.aavp()
        } else {
            val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()
            MBIngressKit.refreshTokenIfRequired()
                .onComplete(AcceptAvpDriveCallback(taskObject, finOrVin, bookingId, startDrive))
            taskObject
        }
    }

    /**
     * All bookingIds go in one request. mHelper.frsavp() is returned instead when mHelper.umcr()
     * is true.
     */
    fun fetchAvpReservationStatus(
        finOrVin: String,
        bookingIds: List<String>
    ): FutureTask<List<AvpReservationStatus>, ResponseError<out RequestError>> {
        return if (mHelper.umcr()) {
            mHelper.frsavp()
        } else {
            val taskObject =
                TaskObject<List<AvpReservationStatus>, ResponseError<out RequestError>>()
            MBIngressKit.refreshTokenIfRequired()
                .onComplete(FetchAvpReservationStatusCallback(taskObject, finOrVin, bookingIds))
            taskObject
        }
    }

    /**
     * contains uses equals, so an observer already in the list is not added twice. Registering
     * does not deliver the current status; notify can be called for that.
     */
    fun registerForVehicleInfoUpdates(vehicleUpdateObserver: VehicleUpdateObserver) {
        if (!vehicleUpdateObserverList.contains(vehicleUpdateObserver)) {
            vehicleUpdateObserverList.add(vehicleUpdateObserver)
        }
    }

    /**
     * Removes the first equal entry. An observer that was never registered is ignored.
     */
    fun unregisterForVehicleInfoUpdates(vehicleUpdateObserver: VehicleUpdateObserver) {
        vehicleUpdateObserverList.remove(vehicleUpdateObserver)
    }

    /**
     * The callbacks are only registered inside withContext; the deferred may still be pending when
     * returned, so callers must await it. A failed refresh completes it exceptionally, and await
     * throws the refresh's error.
     */
    private suspend fun refreshTokenIfNeeded(): CompletableDeferred<String> {
        val completableDeferred: CompletableDeferred<String> = CompletableDeferred()
        withContext(Dispatchers.IO) {
            MBIngressKit.refreshTokenIfRequired()
                .onComplete {
                    // Only the access token string is kept; the rest of the Token is dropped.
                    completableDeferred.complete(it.accessToken)
                }
                .onFailure {
                    completableDeferred.completeExceptionally(it)
                }
        }
        return completableDeferred
    }

    /**
     * Resolved lazily through Koin on first access, when a damage picture metadata fetch gets its
     * token.
     */
    internal val downloadHelper: DamagePicturesDownloadHelper by inject()

}
