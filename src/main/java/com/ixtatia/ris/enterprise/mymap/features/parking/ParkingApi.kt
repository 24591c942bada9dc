/*
 * Suspending parking backend contract keyed by vehicle identifier and an optional ciam value,
 * covering spot searches, on-street sessions, quotes, bookings and real-time updates. Methods that
 * return Result deliver failure as a value the caller matches on, while the others return plain
 * domain objects or Unit.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.AVPTransactionResponse
import com.ixtatia.ris.enterprise.mymap.domain.ParkingBookingPrerequisiteResult
import com.ixtatia.ris.enterprise.mymap.domain.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingQuote
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import java.util.Date

interface ParkingApi {

    suspend fun checkBookingPreRequesites(vinId: String, garageId: String, ciam: String?): ParkingBookingPrerequisiteResult

    suspend fun checkOnGoingParkingStatus(vinId: String, ciam: String?): StreetParkingPayment

    suspend fun fetchOffStreetParkingPois(boundingBox: BoundingBox, vinId: String, ciam: String?): List<ParkingPoint>

    /**
     * Unlike the off-street variant, vinId is nullable here.
     */
    suspend fun fetchOnStreetParkingPois(boundingBox: BoundingBox, vinId: String?, ciam: String?): List<ParkingPoint>

    /**
     * The Result wrapper lets a poller tell an error from a cancellation without catching
     * exceptions.
     */
    suspend fun fetchActiveParkingSessions(vinId: String, ciam: String?): Result<StreetParkingPayment>

    suspend fun fetchOnStreetParkingDetailsFromLocationId(vinId: String, ciam: String?, spotId: String, parkingType: ParkingGarageType): Result<ParkingPoint>

    suspend fun startOnstreetParking(spotId: String, vinId: String, ciam: String?): Result<StreetParkingPayment>

    suspend fun stopOnstreetParking(vinId: String, ciam: String?): Result<StreetParkingPayment>

    /**
     * Returns nothing directly; real-time data goes to the listener, and
     * stopRealTimeParkingPolling is its counterpart.
     */
    suspend fun fetchRealTimeParkingPois(boundingBox: BoundingBox, vinId: String, listener: RealTimeParkingDataNotifier)

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun stopRealTimeParkingPolling()

    suspend fun createOffStreetQuote(spotId: String, arrivalDate: Date, departureDate: Date, avpEnabled: Boolean, vinId: String, ciam: String?): Result<ParkingQuote>

    suspend fun getAvpTransactionDetails(vinId: String, ciam: String?): AVPTransactionResponse

    suspend fun getOnStreetPayableTime(spotId: String, vinId: String, ciam: String?): ParkingGaragePayableTime

    /**
     * Returns Unit, so the caller gets no booking result from this call.
     */
    suspend fun requestBooking(isAvpBooking: Boolean, quote: ParkingQuote, spotId: String, arrivalDate: Date, departureDate: Date, vinId: String, ciam: String?)
}
