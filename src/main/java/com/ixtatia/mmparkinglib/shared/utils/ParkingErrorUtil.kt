/*
 * Turns error identifiers from the parking backend into the library's ParkingErrorCode values
 * through three independent extension functions that share no state and can be called in any
 * order. Two take a String and one takes an Int. Each is a single when expression that returns on
 * the first matching branch and falls back to ParkingErrorCode.UNKNOWN for anything it does not
 * list. Several inputs share one result: "INVALID_PARAMETER" and "client.parameter.invalid" both
 * give INVALID_PARAMETERS, and five different strings collapse to GENERAL_FAILURE.
 */
package com.ixtatia.mmparkinglib.shared.utils

import com.ixtatia.mmparkinglib.shared.network.errorhandler.ParkingErrorCode

/**
 * General mapper for the error string a parking request returns; it covers both the dotted
 * lowercase keys and the upper-case ERR_ style keys.
 */
internal fun String.getParkingErrorCode(): ParkingErrorCode {
    // String branches compare with equals, so matching is exact and case-sensitive:
    // "user.notregistered" gives USER_NOT_REGISTERED, but "User.NotRegistered" or a value with a
    // trailing space gives UNKNOWN.
    return when (this) {
        "user.status.transition.invalid" -> ParkingErrorCode.USER_TRANSITION_INVALID
        "parking.transaction.notfound" -> ParkingErrorCode.PARKING_TRANSACTION_NOT_FOUND
        "mit.consent.not.provided" -> ParkingErrorCode.MIT_CONSENT_NOT_PROVIDED
        "parking.space.notfound" -> ParkingErrorCode.PARKING_SPACE_NOT_FOUND
        "user.alreadyregistered" -> ParkingErrorCode.USER_ALREADY_REGISTERED
        "user.notregistered" -> ParkingErrorCode.USER_NOT_REGISTERED
        "parking.transaction.inprogress" -> ParkingErrorCode.PARKING_TRANSACTION_IN_PROGRESS
        "email.alreadyregistered" -> ParkingErrorCode.EMAIL_ALREADY_REGISTERED
        "INVALID_PARAMETER" -> ParkingErrorCode.INVALID_PARAMETERS
        "client.parameter.invalid" -> ParkingErrorCode.INVALID_PARAMETERS
        "data.sharing.consent.not.provided" -> ParkingErrorCode.CONSENT_NOT_ACCEPTED
        "ERR_NO_SHARING_INFORMATION" -> ParkingErrorCode.CONSENT_NOT_ACCEPTED
        "invoice.invalid" -> ParkingErrorCode.INVALID_INVOICE
        "consent.not.found" -> ParkingErrorCode.CONSENT_NOT_FOUND
        "upi.asset.invalid" -> ParkingErrorCode.UPI_ASSET_INVALID
        "user.merchant.invalid" -> ParkingErrorCode.MERCHANT_INVALID
        "ERR_NO_PAYMENT_INFORMATION" -> ParkingErrorCode.MISSING_PAYMENT_INFORMATION
        "ERR_BOOKING_SPACE_UNAVAILABLE" -> ParkingErrorCode.BOOKING_SPACE_UNAVAILABLE
        "price.not.yet.available" -> ParkingErrorCode.PRICE_NOT_YET_AVAILABLE
        "resource.notfound" -> ParkingErrorCode.RESOURCE_NOT_FOUND
        "user.notactive" -> ParkingErrorCode.USER_NOT_ACTIVE
        "ERR_BOOKING_PRICE_CHANGED" -> ParkingErrorCode.BOOKING_PRICE_CHANGED
        "vehicle.licenseplate.invalid" -> ParkingErrorCode.INVALID_LICENSE_PLATE
        "vehicle.finorvin.invalid" -> ParkingErrorCode.INVALID_FIN_OR_VIN
        "ERROR_BILLING_ADDRESS_INCOMPLETE" -> ParkingErrorCode.BILLING_ADDRESS_INCOMPLETE
        "NO_PARKOPEDIA_ACCOUNT" -> ParkingErrorCode.NO_PARKOPEDIA_ACCOUNT
        "client.access.forbidden" -> ParkingErrorCode.ACCESS_FORBIDDEN
        "parking.space.notavailable" -> ParkingErrorCode.PARKING_SPACE_NOT_AVAILABLE
        "parking.space.no.valid.provider" -> ParkingErrorCode.NO_VALID_PROVIDER
        "ERR_BOOKING_PROCESSING_ERROR" -> ParkingErrorCode.BOOKING_PROCESSING_ERROR
        "ERR_BOOKING_VENDOR_ERROR" -> ParkingErrorCode.BOOKING_VENDOR_ERROR
        "parking.transaction.alreadyinprogress" -> ParkingErrorCode.PARKING_TRANSACTION_ALREADY_IN_PROGRESS
        "parking.request.alreadyinprogress" -> ParkingErrorCode.PARKING_REQUEST_ALREADY_IN_PROGRESS
        "ERR_BOOKING_OVERLAPPING" -> ParkingErrorCode.RESERVATION_OVERLAPPING
        "ERR_BOOKING_LOCATION_INVALID" -> ParkingErrorCode.BOOKING_LOCATION_INVALID
        "ERR_LICENSE_PLATE_INVALID" -> ParkingErrorCode.BOOKING_LICENSE_PLATE_INVALID
        "OAA_UnauthorizedException" -> ParkingErrorCode.UNAUTHORIZED_EXCEPTION
        "INACTIVE_PARKOPEDIA_ACCOUNT" -> ParkingErrorCode.INACTIVE_PARKOPEDIA_ACCOUNT
        "ERR_BOOKING_QUOTE_REFERENCE_INVALID" -> ParkingErrorCode.GENERAL_FAILURE
        "ERR_NOTFOUND" -> ParkingErrorCode.GENERAL_FAILURE
        "INVALID_DRASAZO_ASSET" -> ParkingErrorCode.INVALID_MERCEDES_PAY_ASSET
        "ERR_AUTHORIZATION_FAILED" -> ParkingErrorCode.GENERAL_FAILURE
        "MISSING_PARAMETER" -> ParkingErrorCode.GENERAL_FAILURE
        "INVALID_DATETIME_FORMAT" -> ParkingErrorCode.GENERAL_FAILURE
        else ->
            ParkingErrorCode.UNKNOWN
    }
}

/**
 * Maps the numeric error code of a parking POI search to a [ParkingErrorCode]
 */
internal fun Int.getParkingPoiSearchErrorCode(): ParkingErrorCode {
    // Branches compare the receiver against Constants fields in the order written, so if two of
    // those constants ever held the same number, the first branch would decide the result.
    return when (this) {
        Constants.ERROR_7001 -> ParkingErrorCode.GENERAL_FAILURE
        Constants.ERROR_7008 -> ParkingErrorCode.AUTHORIZATION_ERROR
        Constants.ERROR_7003 -> ParkingErrorCode.INVALID_PARAMETERS
        Constants.ERROR_7004 -> ParkingErrorCode.MISSING_PARAMETERS
        // Any number not matched above, including zero or a negative value, yields UNKNOWN.
        Constants.ERROR_7009 -> ParkingErrorCode.AREA_TOO_LARGE
        else -> ParkingErrorCode.UNKNOWN
    }
}

/**
 * Narrower mapper for on-street permission errors that knows only three strings, each giving the
 * same code as in getParkingErrorCode; any other key gives UNKNOWN here, so "user.notregistered"
 * maps to UNKNOWN even though the general mapper returns USER_NOT_REGISTERED for it.
 */
internal fun String.getOnStreetPermissionErrorCode(): ParkingErrorCode {
    return when (this) {
        "NO_PARKOPEDIA_ACCOUNT" -> ParkingErrorCode.NO_PARKOPEDIA_ACCOUNT
        "INACTIVE_PARKOPEDIA_ACCOUNT" -> ParkingErrorCode.INACTIVE_PARKOPEDIA_ACCOUNT
        "INVALID_DRASAZO_ASSET" -> ParkingErrorCode.INVALID_MERCEDES_PAY_ASSET
        else -> ParkingErrorCode.UNKNOWN
    }
}
