/*
 * Collects the fixed values used for wall box work: request parameter and header names, endpoint
 * path templates, text pieces for formatting, numeric limits and log message prefixes. The
 * endpoint templates carry placeholders in braces, and those placeholder names match the values of
 * WALLBOX_ID, CLIENT_ID and RESERVATION_ID.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

/**
 * WallBoxConstants object to hold the values of wall box related network call
 */
object WallBoxConstants {
    // wall box related
    const val WALLBOX_ID = "wallBoxId"
    const val CLIENT_ID = "clientId"
    const val WALLBOX_CALL_CENTER = "tel: 400-000-0000"
    /**
     * Despite its name this is an empty string, not the text "null"; WallBoxChargingViewState uses
     * it as the default clientId.
     */
    const val STRING_NULL = ""
    const val RESERVATION_ID = "reservationId"
    const val WALLBOX_REGISTER_NUMBER_LENGTH = 8
    const val PRESET_TIME_EDGE = 10
    const val PRESET_EDIT_TIME_LIMIT = 15
    const val PRESET_START_TIME_OFFSET = 15
    const val PRESET_END_TIME_OFFSET = 10
    const val DEFAULT_PAGE_SIZE = 50
    const val DEFAULT_PAGE_NO = 1
    const val START_DATE = "startDate"
    const val END_DATE = "endDate"
    const val PAGE_NO = "pageNo"
    const val PAGE_SIZE = "pageSize"
    const val DOT = "."
    const val HYPHEN = "-"
    const val SPACE = " "
    /**
     * Built at compile time from SPACE, so it yields a space, a middle dot and a space.
     */
    const val DOT_MID_WITH_SPACE = "$SPACE·$SPACE"
    const val GUIDE_DIALOG_INSET_PX = 30
    const val HOUR_COUNT_LIMIT = 23
    const val MINUTE_COUNT_LIMIT = 59
    const val STR_ZERO = "0"
    /**
     * Format pattern that zero-pads an integer to two digits, for example 3 becomes "03" and 12
     * stays "12".
     */
    const val TWO_DIGITS_MONTH = "%02d"
    /**
     * Declared as a Long, so code that compares against it must use Long values.
     */
    const val PRESET_DEFAULT_VALUE = -1L

    //network related
    const val ACCEPT_LANGUAGE = "Accept-Language"
    const val APP_IDENTIFER = "appIdentifer"
    const val AUTHORIZATION = "Authorization"
    /**
     * The trailing space lets a token be appended directly, giving "Bearer " followed by the token
     * as the header value.
     */
    const val BEARER = "Bearer "
    const val RES_SUCCESS_CODE = "0"

    //API Endpoints
    const val PATH_USER_BUNDLE = "wbs/api/v1/user/bundle"
    /**
     * The reservationId placeholder is filled from a value named by RESERVATION_ID.
     */
    const val PATH_CHANGE_RESERVATION = "wbs/api/v1/reservation/{reservationId}"
    const val PATH_BOOK_RESERVATION = "wbs/api/v1/reservation/book"
    const val PATH_LAST_CHARGING = "wbs/api/v1/{wallBoxId}/lastCharging"
    const val PATH_REGISTER_WALLBOX = "wbs/api/v1/user/bundle/{wallBoxId}"
    const val PATH_STOP_CHARGING = "wbs/api/v1/{wallBoxId}/charging/stop"
    const val PATH_START_CHARGING = "wbs/api/v1/{wallBoxId}/charging/start"
    const val PATH_REGISTER_PUSH = "pns/api/v1/bind/{clientId}"
    const val PATH_CHARGING_HISTORY = "/wbs/api/v1/charging/history/nonNestedSumUp"
    /**
     * Each failure and error prefix ends with ": " or names a null response, so detail text can be
     * appended when it is logged.
     */
    const val WALLBOX_BOOK_RESERVATION_FAILURE = "WallBox Book Reservation onFailure: "
    const val WALLBOX_UPDATE_RESERVATION_FAILURE = "WallBox Update Reservation onFailure: "
    const val WALLBOX_DELETE_RESERVATION_FAILURE = "WallBox Delete Reservation onFailure: "
    const val WALLBOX_BOOK_RESERVATION_FETCH_PARAMS_ERROR = "WallBox Book Reservation fetch params onError: "
    const val WALLBOX_UPDATE_RESERVATION_FETCH_PARAMS_ERROR = "WallBox Update Reservation fetch params onError: "
    const val WALLBOX_DELETE_RESERVATION_FETCH_PARAMS_ERROR = "WallBox Delete Reservation fetch params onError: "
    const val WALLBOX_BOOK_OR_UPDATE_RESERVATION_RESPONSE_IS_NULL = "WallBox Book Or Update Reservation response is null"
    const val WALLBOX_DELETE_RESERVATION_RESPONSE_IS_NULL = "WallBox Delete Reservation response is null"
    const val REQUEST_BUSINESS_SUCCESS_CODE = "0"
}
