/*
 * Translates failures raised by the parking library into the app's BookingErrorType, keeping the
 * library's URL alongside. getBookingPrerequisiteError is the public entry point: it unwraps an
 * MBParkingKitError and passes its code to getErrorCode. Any other Throwable, and any null or
 * unlisted code, ends up as UNKNOWN.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.errorhandler.ParkingErrorCode
import com.ixtatia.ris.enterprise.mymap.domain.BookingErrorType

/**
 * Parking Error Code Handler
 * Converts Parking Kit Errors to a generic BookingErrorType
 */
class ParkingErrorCodeHandler {

    /**
     * Returns the mapped type paired with the error's url, which is null for any Throwable that is
     * not an MBParkingKitError; for example, an IOException yields Pair(UNKNOWN, null).
     */
    fun getBookingPrerequisiteError(errorCodes: Throwable): Pair<BookingErrorType, String?> {
        return when (errorCodes) {
            is MBParkingKitError -> Pair(
                getErrorCode(errorCodes.parkingErrorCode), errorCodes.url)
            else -> Pair(BookingErrorType.UNKNOWN, null)
        }
    }

    /**
     * A null code matches none of the listed constants, so it falls through to the else branch and
     * becomes UNKNOWN.
     */
    private fun getErrorCode(errorCode: ParkingErrorCode?): BookingErrorType {
        return when (errorCode) {
            // Several distinct payment and consent codes collapse into one type, so callers can no
            // longer tell them apart.
            ParkingErrorCode.MISSING_PAYMENT_INFORMATION,
            ParkingErrorCode.INVALID_MERCEDES_PAY_ASSET,
            ParkingErrorCode.UPI_ASSET_INVALID,
            ParkingErrorCode.CONSENT_NOT_FOUND -> BookingErrorType.ERROR_NO_PAYMENT_INFORMATION

            // A declined consent and a missing or inactive external account all share
            // ERROR_NO_CONSENT_NOT_ACCEPTED.
            ParkingErrorCode.CONSENT_NOT_ACCEPTED,
            ParkingErrorCode.NO_PARKOPEDIA_ACCOUNT,
            ParkingErrorCode.INACTIVE_PARKOPEDIA_ACCOUNT -> BookingErrorType.ERROR_NO_CONSENT_NOT_ACCEPTED

            // The remaining codes map one to one; a library code that is not listed here becomes
            // UNKNOWN until a branch is added for it.
            ParkingErrorCode.PARKING_TRANSACTION_NOT_FOUND -> BookingErrorType.ERROR_PARKING_TRANSACTION_NOT_FOUND
            ParkingErrorCode.PARKING_TRANSACTION_ALREADY_IN_PROGRESS -> BookingErrorType.ERROR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS
            ParkingErrorCode.INVALID_LICENSE_PLATE -> BookingErrorType.ERROR_INVALID_LICENSE_PLATE
            ParkingErrorCode.BOOKING_SPACE_UNAVAILABLE -> BookingErrorType.ERROR_BOOKING_SPACE_UNAVAILABLE
            ParkingErrorCode.BOOKING_LICENSE_PLATE_INVALID -> BookingErrorType.ERROR_BOOKING_INVALID_LICENSE_PLATE
            ParkingErrorCode.RESERVATION_OVERLAPPING -> BookingErrorType.ERROR_BOOKING_OVERLAPPING
            ParkingErrorCode.ARRIVAL_TIME_IS_INVALID -> BookingErrorType.ERROR_ARRIVAL_TIME_IS_INVALID
            ParkingErrorCode.DEPARTURE_TIME_IS_INVALID -> BookingErrorType.ERROR_DEPARTURE_TIME_IS_INVALID
            ParkingErrorCode.BOOKING_PRICE_CHANGED -> BookingErrorType.ERROR_BOOKING_PRICE_CHANGED
            ParkingErrorCode.BILLING_ADDRESS_INCOMPLETE -> BookingErrorType.ERROR_BILLING_ADDRESS_INCOMPLETE
            else -> BookingErrorType.UNKNOWN
        }
    }
}
