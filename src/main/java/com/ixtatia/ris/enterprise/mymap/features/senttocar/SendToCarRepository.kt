/*
 * Waypoint-sending contract whose failures are typed by SentToCarErrorType, plus a non-null
 * enabled flag.
 */
package com.ixtatia.ris.enterprise.mymap.features.senttocar

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * Repository to handle all required actions to send POIs to the vehicle.
 *
 */
interface SendToCarRepository {

    /**
     * Throwable carrying only an error type, so failures can be matched by enum value rather than
     * by message.
     */
    class SentToCarError(val errorType: SentToCarErrorType) : Throwable()

    enum class SentToCarErrorType {
        ERROR_NO_SELECTED_CAR,
        ERROR_TOKEN_FETCH,
        ERROR_SENT_FAILED
    }

    val send2CarEnableEvent: NonNullableLiveData<Boolean>
    /**
     * Only the address may be null.
     */
    fun createSendToCarWaypoint(title: String, coordinate: GeoCoordinate, address: Address?): SendToCarWaypoint
    fun loadCapabilities()
    fun sendToCar(sendToCarWayPoint: SendToCarWaypoint, response: (Result<Unit>) -> Unit)
    /**
     * Overload that reports through LiveData holders instead of a callback; the loading holder may
     * be null, while the success and error events are required.
     */
    fun sendToCar(waypoint: SendToCarWaypoint, loadingLiveData: MutableLiveData<Boolean>?, successEvent: MutableLiveEvent<Unit>, errorEvent: MutableLiveEvent<Unit>)
}
