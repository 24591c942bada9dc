/*
 * Defines the compile-time names that the library's shared code works with: numeric error codes,
 * error keys in two naming styles, HTTP header names, query parameter names, relative endpoint
 * paths for off-street booking, the two garage type values and a polling interval. The object is
 * internal, so nothing outside this module can read it. The values are plain constants with no
 * logic, and some depend on one another: PARAM_BOOKING_ID names the placeholder inside
 * ENDPOINT_OFFSTREET_CANCEL_BOOKING, and BEARER is joined with a token in DataProviderUtils.
 */
package com.ixtatia.mmparkinglib.shared.utils

/**
 * Each const val is inlined where it is used, so a changed value takes effect in a caller only
 * once that caller is recompiled.
 */
internal object Constants {

    const val ERROR_7001 = 7001

    const val ERROR_7003 = 7003

    const val ERROR_7004 = 7004

    const val ERROR_7008 = 7008

    const val ERROR_7009 = 7009

    /**
     * getAuthHeader returns this value for any token that is not CiamAccess.
     */
    const val EMPTY_STRING = ""


    /**
     * Holds the empty string, the same value as EMPTY_STRING. getParkingTypeAsString returns it
     * for every garage type other than PARKINGSPACE and PARKINGLOT.
     */
    const val EMPTY_SPACE = ""

    /**
     * Must match the {booking_id} placeholder in ENDPOINT_OFFSTREET_CANCEL_BOOKING, so renaming
     * one means renaming the other.
     */
    const val PARAM_BOOKING_ID = "booking_id"

    /**
     * Two pairs name an error's code and text: errorCode and errorMessage here, and code and
     * message below.
     */
    const val KEY_ERROR_CODE = "errorCode"

    const val KEY_ERROR_MESSAGE = "errorMessage"
    const val KEY_ERRORS = "errors"

    const val KEY_URL = "url"



    const val KEY_CODE = "code"
    const val KEY_MESSAGE = "message"

    const val ERR_UNAUTHORIZED_EXCEPTION = "OAA_UnauthorizedException"

    /**
     * createHeaderMap puts "Bearer <token>" under this name for CiamAccess tokens.
     */
    const val HEADER_AUTHORIZATION = "Authorization"

    // Reservation token username header
    const val HEADER_RESERVATION_UN = "X-Reservation-Un"

    const val HEADER_RESERVATION_PWD = "X-Reservation-Pwd"

    const val HEADER_GARAGE_ID = "garageID"

    const val HEADER_VIN = "VIN"

    const val HEADER_VIN_OR_FIN = "FinOrVin"

    const val HEADER_TRACE_ID = "X-B3-TraceId"

    /**
     * These two names differ only in the case of their first letter. HTTP treats header names as
     * case-insensitive, but a String-keyed map does not, so each spelling is a separate key.
     */
    const val HEADER_CIAM_ID = "ciamID"

    const val HEADER_CIAM_ID_UPPER_CASE = "CiamID"

    /**
     * Error keys come in two styles: dotted lower-case keys like this one, and upper-case keys
     * such as ERR_BOOKING_OVERLAPPING further down. A key matches only if its string is equal
     * character for character.
     */
    const val ERR_INVALID_PARAMETR = "client.parameter.invalid"

    const val ERR_INVALID_FIN_OR_VIN = "vehicle.finorvin.invalid"

    const val ERR_INVALID_LICENSE_PLATE = "vehicle.licenseplate.invalid"

    const val ERR_USER_NOT_ACTIVE = "user.notactive"

    const val ERR_USER_NOT_REGISTERED = "user.notregistered"

    const val ERR_USER_ALREADY_REGISTERED = "user.alreadyregistered"

    const val ERR_USER_TRANSITION_INVALID = "user.status.transition.invalid"

    const val ERR_MERCHANT_INVALID = "user.merchant.invalid"

    const val ERR_EMAIL_ALREADY_REGISTERED = "email.alreadyregistered"

    const val ERR_CONSENT_NOT_FOUND = "consent.not.found"

    const val ERR_DATA_SHARING_CONSENT_NOT_PROVIDED= "data.sharing.consent.not.provided"

    const val ERR_MIT_CONSENT_NOT_FOUND="mit.consent.not.provided"

    const val ERR_PRICE_NOT_YET_AVAILABLE = "price.not.yet.available"

    const val ERR_INVALID_MERCEDES_PAY_ASSET = "INVALID_DRASAZO_ASSET"

    const val ERR_UPI_ASSET_INVALID = "upi.asset.invalid"

    const val ERR_NO_VALID_PROVIDER = "parking.space.no.valid.provider"

    const val ERR_ACCESS_FORBIDDEN = "client.access.forbidden"

    const val ERR_UNKNOWN ="server.error.unknown"

    const val ERR_INACTIVE_PARKOPEDIA_ACCOUNT = "INACTIVE_PARKOPEDIA_ACCOUNT"

    const val ERR_NO_PARKOPEDIA_ACCOUNT = "NO_PARKOPEDIA_ACCOUNT"

    const val ERR_INVALID_INVOICE = "invoice.invalid"

    const val ERR_PARKING_REQUEST_ALREADY_IN_PROGRESS = "parking.request.alreadyinprogress"

    const val ERR_PARKING_SPACE_NOT_AVAILABLE = "parking.space.notavailable"

    const val ERR_PARKING_SPACE_NOT_FOUND = "parking.space.notfound"

    const val ERR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS ="parking.transaction.alreadyinprogress"

    const val ERR_PARKING_TRANSACTION_IN_PROGRESS = "parking.transaction.inprogress"

    const val ERR_PARKING_TRANSACTION_NOT_FOUND = "parking.transaction.notfound"

    const val ERR_RESOURCE_NOT_FOUND = "resource.notfound"


    /**
     * getParkingTypeAsString returns this for PARKINGSPACE, and OFF_STREET_PARKING_VALUE for
     * PARKINGLOT.
     */
    const val ON_STREET_PARKING_VALUE = "parkingSpace"

    const val OFF_STREET_PARKING_VALUE = "parkingLot"


    // 1 minute
    const val REAL_TIME_POLLING_IN_MILLIS: Long = 60 * 1000

    /**
     * Endpoint paths are relative, start with a slash and carry no host.
     */
    const val ENDPOINT_OFFSTREET_PARKING_SPOT = "/parking/v2/offstreet"

    const val ERR_BOOKING_SPACE_UNAVAILABLE = "ERR_BOOKING_SPACE_UNAVAILABLE"

    const val ERR_BOOKING_QUOTE_REFERENCE_INVALID = "ERR_BOOKING_QUOTE_REFERENCE_INVALID"

    const val ERR_BOOKING_OVERLAPPING = "ERR_BOOKING_OVERLAPPING"

    const val ERR_BOOKING_PROCESSING_ERROR = "ERR_BOOKING_PROCESSING_ERROR"

    const val ERR_NO_SHARING_INFORMATION = "ERR_NO_SHARING_INFORMATION"

    const val INVALID_PARAMETER = "INVALID_PARAMETER"

    const val MISSING_PARAMETER = "MISSING_PARAMETER"

    const val INVALID_DATETIME_FORMAT = "INVALID_DATETIME_FORMAT"

    const val ENDPOINT_OFFSTREET_CREATE_BOOKING = "/api/v1/reservation/mma/createBooking"

    const val ENDPOINT_OFFSTREET_CHECK_BOOKING_PREREQUESTITE =
        "/api/v1/reservation/mma/checkBookingPrerequisites"

    const val ENDPOINT_OFFSTREET_CREATE_QUOTE =
        "/api/v1/reservation/mma/createQuote"

    /**
     * The {booking_id} segment is a placeholder, so the path must be filled in before it can be
     * requested.
     */
    const val ENDPOINT_OFFSTREET_CANCEL_BOOKING =
        "/api/v1/reservation/mma/cancelBooking/{booking_id}"

    const val ENDPOINT_OFFSTREET_BOOKING_RESERVATION =
        "/api/v1/reservation/mma/bookings"

    /**
     * This is a different value from OFF_STREET_PARKING_VALUE ("parkingLot"), so the two cannot be
     * swapped for each other.
     */
    const val OFF_STREET_PARKING = "OFFSTREET"

    const val ERROR_BILLING_ADDRESS_INCOMPLETE ="ERROR_BILLING_ADDRESS_INCOMPLETE"

    const val ERR_BOOKING_PRICE_CHANGED = "ERR_BOOKING_PRICE_CHANGED"

    const val PARAM_LANGUAGE_CODE = "languageCode"

    const val ERR_BOOKING_LOCATION_INVALID ="ERR_BOOKING_LOCATION_INVALID"

    const val ERR_LICENSE_PLATE_INVALID = "ERR_LICENSE_PLATE_INVALID"

    const val ERR_BOOKING_VENDOR_ERROR= "ERR_BOOKING_VENDOR_ERROR"

    const val ERR_AUTHORIZATION_FAILED= "ERR_AUTHORIZATION_FAILED"

    /**
     * createHeaderMap sends a Keycloak token under this name as the raw token, with no Bearer
     * prefix.
     */
    const val HEADER_ACCESS_TOKEN="access_token"

    const val HEADER_REGION ="region"

    /**
     * Has no trailing space. getAuthHeader and createAuthHeader add the space themselves, so the
     * token abc becomes "Bearer abc".
     */
    const val BEARER ="Bearer"

    const val HEADER_ACCEPT_LANGUAGE="Accept-Language"

    const val PARAM_LOCALE = "locale"

    const val PARAM_COUNTRY_CODE = "countryCode"

    /**
     * Together these four parameters give the top-left and bottom-right corners of a box as
     * latitude and longitude.
     */
    const val PARAM_LAT_TOP_LEFT="lat_tl"

    const val PARAM_LONG_TOP_LEFT ="long_tl"

    const val PARAM_LAT_BOTTOM_RIGHT = "lat_br"

    const val PARAM_LONG_BOTTOM_RIGHT = "long_br"

    const val QUERRY_CURRENT_DATE_TIME = "currentDateTime"

    const val ERR_NO_PAYMENT_INFORMATION = "ERR_NO_PAYMENT_INFORMATION"

    const val ERR_NOTFOUND = "ERR_NOTFOUND"

}
