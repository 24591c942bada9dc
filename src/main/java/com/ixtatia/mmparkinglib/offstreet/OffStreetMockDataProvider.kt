/*
 * Serves canned off-street parking responses by parsing bundled JSON raw resources with Gson, and
 * simulates bookings by storing each created booking as JSON in a private SharedPreferences file.
 * getMockedAvpTransactionDetails later reads every stored booking back and sorts it into past,
 * upcoming or current by comparing its local times with the current time. Resource reads and
 * preference access both go through ParkingLib.context, so ParkingLib.init must run first. Any
 * failure while reading or parsing a resource is replaced by a bare MBParkingKitError, and the
 * original exception is dropped.
 */
package com.ixtatia.mmparkinglib.offstreet

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mmparkinglib.ParkingLib
import com.ixtatia.mmparkinglib.R
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateBookingRequest
import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpotResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingSpace
import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingSpaceAddress
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.utils.TimeUtils
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader

internal class OffStreetMockDataProvider {
    companion object {

        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms. This is the threshold above which a booking's
         * start-time difference makes it count as upcoming.
         */
        private const val MILLIS_PER_DAY: Long = 24 * 60 * 60 * 1000
        /**
         * This one preferences file is shared by saveBookingData and
         * getMockedAvpTransactionDetails. Each key is a booking's UTC start time and each value is
         * a ParkingTransactions JSON string.
         */
        private const val MOCK_AVP_PREFERENCES = "Mock_Avp_Preferences"
    }

    fun getMockedOffStreetParkingSpots(): OffStreetSpotResponse {
        // When ParkingLib.context is null, the safe calls yield null and the InputStreamReader
        // constructor throws NullPointerException. That exception is caught below like any parse
        // or I/O error.
        try {
            val jsonString =
                ParkingLib.context?.resources?.openRawResource(R.raw.offstreetpoisearch)
            val reader = InputStreamReader(jsonString)
            val bufferedReader = BufferedReader(reader)
            // use closes the reader, and with it the raw resource stream, even when Gson throws.
            return bufferedReader.use { Gson().fromJson(it, OffStreetSpotResponse::class.java) }
        } catch (ex: Exception) {
            throw MBParkingKitError()
        }
    }

    fun createMockedBookingForOffStreet(createBooking: CreateBookingRequest): CreateBookingResponse {
        try {
            // The booking is stored before the canned response is read. If reading that response
            // fails, the caller gets MBParkingKitError while the booking stays saved. The response
            // is the same fixed JSON whatever the request contains.
            saveBookingData(createBooking)
            val jsonString =
                ParkingLib.context?.resources?.openRawResource(R.raw.offstreetreservationcreatebooking)
            val reader = InputStreamReader(jsonString)
            val bufferedReader = BufferedReader(reader)
            return bufferedReader.use { Gson().fromJson(it, CreateBookingResponse::class.java) }
        } catch (ex: Exception) {
            throw MBParkingKitError()
        }
    }

    fun checkMockedBookingPreRequisites(): CheckBookingPrerequisitesResponse {
        try {
            val jsonString =
                ParkingLib.context?.resources?.openRawResource(R.raw.offstreetreservationprerequisite)
            val reader = InputStreamReader(jsonString)
            val bufferedReader = BufferedReader(reader)
            return bufferedReader.use { Gson().fromJson(it, CheckBookingPrerequisitesResponse::class.java) }
        } catch (ex: Exception) {
            throw MBParkingKitError()
        }
    }

    fun createMockedOffStreetParkingQuote(): CreateQuoteResponse {
        try {
            val jsonString =
                ParkingLib.context?.resources?.openRawResource(R.raw.offstreetreservationcreatequote)
            val reader = InputStreamReader(jsonString)
            val bufferedReader = BufferedReader(reader)
            return bufferedReader.use { Gson().fromJson(it, CreateQuoteResponse::class.java) }
        } catch (ex: Exception) {
            throw MBParkingKitError()
        }
    }

    fun getMockedAvpTransactionDetails(): ParkingTransactionResponse {
        val pastTransactions = mutableListOf<ParkingTransactions>()
        val currentTransactions = mutableListOf<ParkingTransactions>()
        val upComingTransactions = mutableListOf<ParkingTransactions>()
        // With no context this is null, the loop is skipped, and all three lists come back empty.
        val preferences = getPreferences()
        // Every stored booking is sorted into past, upcoming or current transactions
        preferences?.all?.entries?.forEach {
            // Each stored value is expected to be ParkingTransactions JSON. A malformed entry
            // throws out of this method, because nothing here catches it.
            val parkingTransactions = Gson().fromJson(
                it.value.toString(),
                ParkingTransactions::class.java
            )
            // Order matters: the past check runs first, so a booking is upcoming or current only
            // if its end time has not yet passed. For example, a start-time difference of
            // 90,000,000 ms (25 h) gives upcoming, while one of 3,600,000 ms (1 h) gives current.
            when {
                isPastTransaction(parkingTransactions) -> {
                    pastTransactions.add(parkingTransactions)
                }
                isUpcomingTransaction(parkingTransactions) -> {
                    upComingTransactions.add(parkingTransactions)
                }
                else -> {
                    currentTransactions.add(parkingTransactions)
                }
            }
        }
        // The constructor arguments are positional: current, then past, then upcoming.
        return ParkingTransactionResponse(currentTransactions, pastTransactions, upComingTransactions)
    }

    private fun isUpcomingTransaction(parkingTransactions: ParkingTransactions): Boolean {
        // The comparison is strict, so a difference of exactly 86,400,000 ms falls through to
        // current.
        return TimeUtils.getTimeDifference(parkingTransactions.startTimeLocal) > MILLIS_PER_DAY
    }

    private fun isPastTransaction(parkingTransactions: ParkingTransactions): Boolean {
        // An end time equal to the current millisecond does not count as past.
        return TimeUtils.getDate(parkingTransactions.endTimeLocal).time < TimeUtils.getCurrentTimeInMilliseconds()
    }

    private fun getPreferences(): SharedPreferences? {
        return ParkingLib.context?.getSharedPreferences(MOCK_AVP_PREFERENCES, Context.MODE_PRIVATE)
    }

    private fun saveBookingData(createBooking: CreateBookingRequest) {
        val parkingTransactions = createParkingTransactions(createBooking)
        val parkingTransactionData = Gson().toJson(parkingTransactions)
        // Keying by startTimeUTC means a second booking with the same start time overwrites the
        // first. apply() writes in the background without reporting failure.
        getPreferences()?.edit()?.putString(createBooking.startTimeUTC, parkingTransactionData)
            ?.apply()
    }

    /**
     * Only srcOfBkg (as externalBookingId), times, price, currency and the AVP flag come from the
     * request; the lot is fixed.
     */
    private fun createParkingTransactions(createBooking: CreateBookingRequest): ParkingTransactions {
        // Fields not taken from the request stay null. price is converted with toString, and a
        // null price stays null.
        return ParkingTransactions(
            applicationName = null,
            bookingTimeUtc = null,
            cancelByLocalTime = null,
            carIdentificationId = null,
            carIdentificationType = null,
            ciamId = null,
            invoicePdfUrl = null,
            duration = null,
            externalBookingId = createBooking.srcOfBkg,
            endTime = createBooking.endTimeUTC,
            endTimeLocal = createBooking.endTimeLocal,
            startTimeLocal = createBooking.startTimeLocal,
            parkingSpace = ParkingSpace(
                parkingLotId = "221846",
                parkingLotName = "Flughafen Stuttgart P6",
                address = ParkingSpaceAddress(
                    longitude = 9.19459,
                    latitude = 48.691357,
                    country = null,
                    street = "Flughafenstraße 32",
                    city = "Stuttgart",
                    countryCode = "Germany",
                    postalCode = "70629",
                )
            ),
            paymentInfo = null,
            price = createBooking.price?.toString(),
            priceText = createBooking.priceText,
            requiresDisplayPass = null,
            requiresPrintPass = null,
            startTime = createBooking.startTimeUTC,
            transactionStatus = null,
            currency = createBooking.currency,
            currencySymbol = null,
            isAvpBooking = createBooking.isAvpBooking
        )
    }
}
