/*
 * Tracks whether the selected vehicle can receive a single point of interest, and sends waypoints
 * to it. The capability check starts lazily when the enable LiveData gains an observer. It
 * refreshes the token, fetches capabilities and publishes the result, and it publishes false on
 * any failure or when no vehicle is selected. Two flags, shared between observe and the async
 * callbacks, stop duplicate requests while one is running or after one has succeeded. The
 * callback-based sendToCar maps each failing stage to its own error type, and the event-based
 * overload wraps it with loading state and success or error events.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarCapability
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarPoi
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

internal class SendToCarRepositoryImpl : SendToCarRepository {

    /**
     * Set before the token refresh starts and cleared in every callback, so a second observer
     * arriving mid-request does not start another fetch.
     */
    private var isCapabilitiesLoading = false
    /**
     * Only a successful fetch sets this, so after a failure the next observer triggers a retry.
     */
    private var isCapabilitiesLoadedSuccessful = false

    override val send2CarEnableEvent = object : NonNullableLiveData<Boolean>(false) {
        override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
            super.observe(owner, observer)
            // Every new observer runs this check, but a request is started only when none is in
            // flight and none has succeeded yet.
            if (!isCapabilitiesLoading && !isCapabilitiesLoadedSuccessful)
                executeCapabilitiesRequest()
        }
    }

    override fun loadCapabilities() {
        // Clearing both flags forces a fresh request, even if one is still pending or already
        // succeeded.
        isCapabilitiesLoadedSuccessful = false
        isCapabilitiesLoading = false
        executeCapabilitiesRequest()
    }

    private fun executeCapabilitiesRequest() {
        val vehicleIndentifer = MBCarKit.selectedFinOrVin()
            ?: return run {
                // No vehicle publishes false without setting the loading flag, so a later observer
                // tries again.
                send2CarEnableEvent.value = false
        }
        isCapabilitiesLoading = true
        MBIngressKit.refreshTokenIfRequired()
            .onComplete {
                MBCarKit.sendToCarService()
                    .fetchCapabilities(it.accessToken, vehicleIndentifer)
                    .onComplete { capabilities ->
                        isCapabilitiesLoading = false
                        isCapabilitiesLoadedSuccessful = true
                        // For example, a capabilities list holding only SINGLE_POI_BACKEND gives
                        // true, and an empty list gives false.
                        send2CarEnableEvent.value = capabilities.capabilities.any { cap ->
                            cap == SendToCarCapability.SINGLE_POI_BLUETOOTH || cap == SendToCarCapability.SINGLE_POI_BACKEND
                        }
                    }
                    .onFailure {
                        isCapabilitiesLoading = false
                        send2CarEnableEvent.value = false
                    }
            }
            .onFailure {
                isCapabilitiesLoading = false
                send2CarEnableEvent.value = false
            }
    }

    override fun sendToCar(sendToCarWayPoint: SendToCarWaypoint, response: (Result<Unit>) -> Unit) {
        // Errors follow the failing stage: a missing vehicle gives ERROR_NO_SELECTED_CAR, a token
        // failure gives ERROR_TOKEN_FETCH and a send failure gives ERROR_SENT_FAILED.
        MBCarKit.selectedFinOrVin()
            ?.let { finOrVin ->
                MBIngressKit.refreshTokenIfRequired()
                    .onComplete {
                        MBCarKit.sendToCarService()
                            .sendPoi(it.accessToken, finOrVin, SendToCarPoi(sendToCarWayPoint, sendToCarWayPoint.title))
                            .onComplete {
                                response(OnSuccess(Unit))
                            }
                            .onFailure {
                                response(
                                    OnError(
                                        SendToCarRepository.SentToCarError(
                                            SendToCarRepository.SentToCarErrorType.ERROR_SENT_FAILED
                                        )
                                    )
                                )
                            }
                    }
                    .onFailure {
                        response(
                            OnError(
                                SendToCarRepository.SentToCarError(
                                    SendToCarRepository.SentToCarErrorType.ERROR_TOKEN_FETCH
                                )
                            )
                        )
                    }
            }
            ?: response(
                OnError(
                    SendToCarRepository.SentToCarError(
                        SendToCarRepository.SentToCarErrorType.ERROR_NO_SELECTED_CAR
                    )
                )
            )
    }

    override fun createSendToCarWaypoint(title: String, coordinate: GeoCoordinate, address: Address?): SendToCarWaypoint {
        // A null address leaves every address-derived field null, and only the coordinate and
        // title are set.
        return SendToCarWaypoint(
            latitude = coordinate.latitude,
            longitude = coordinate.longitude,
            title = title,
            address = address?.countryName,
            city = address?.city,
            district = address?.district,
            postalCode = address?.postalCode,
            street = address?.street,
            houseNumber = address?.houseNumber
        )
    }

    override fun sendToCar(waypoint: SendToCarWaypoint, loadingLiveData: MutableLiveData<Boolean>?, successEvent: MutableLiveEvent<Unit>, errorEvent: MutableLiveEvent<Unit>) {
        // postValue allows this to be called off the main thread, and the update is applied later
        // on the main thread.
        loadingLiveData?.postValue(true)
        sendToCar(waypoint) {
            when (it) {
                is OnSuccess -> {
                    successEvent.sendEvent(Unit)
                }
                is OnError -> {
                    errorEvent.sendEvent(Unit)
                    // The error event carries no detail, so the exception is only printed here.
                    it.exception.printStackTrace()
                }
                // A cancelled request sends neither event.
                is OnCancelException -> Unit
            }
            // The flag resets after every outcome, including cancellation, which fires neither
            // event.
            loadingLiveData?.postValue(false)
        }
    }
}
